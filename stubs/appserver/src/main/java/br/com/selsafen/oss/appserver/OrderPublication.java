/*
 * Stand-in for the order-publication service behind the block-service SOAP client: it publishes each
 * request's XML to the SYNC queue when serviceBlockage.priority is true, else to the ASYNC queue.
 */
package br.com.selsafen.oss.appserver;

import br.com.selsafen.oss.scm.blockService.BlockServiceIn;
import br.com.selsafen.oss.scm.blockService.BlockServiceOut;
import br.com.selsafen.oss.scm.blockService.GvtBusinessServiceResponse;
import br.com.selsafen.oss.scm.blockService.GvtBusinessServiceResponseFault;
import br.com.selsafen.oss.scm.blockService.GvtBusinessServiceResponseFault_Exception;
import br.com.selsafen.oss.scm.blockService.GvtBusinessServiceResponseStatus;
import br.com.selsafen.oss.scm.ejb.AsyncQueueMDB;
import br.com.selsafen.oss.scm.ejb.SyncQueueMDB;
import br.com.selsafen.oss.scm.rules.util.LoggerUtil;
import br.com.selsafen.oss.scm.rules.util.ServiceConfigurationUtil;
import br.com.selsafen.util.log.GvtLogConf;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Session;

public class OrderPublication {

	private final ConnectionFactory factory;

	public OrderPublication(ConnectionFactory factory) {
		this.factory = factory;
	}

	@GvtLogConf(category = LoggerUtil.SPM_SCM_CATEGORY)
	public BlockServiceOut blockService(BlockServiceIn parameters) throws GvtBusinessServiceResponseFault_Exception {
		boolean priority = Boolean.TRUE.equals(parameters.getServiceBlockage().isPriority());
		String queue = AppServer.queueOf(priority ? SyncQueueMDB.class : AsyncQueueMDB.class);
		// The factory reaches the embedded, non-persistent ActiveMQ broker that AppServer starts,
		// not Oracle AQ; each request opens and closes its own connection, and any failure comes
		// back as a FATAL_ERROR fault.
		try (Connection connection = factory.createConnection()) {
			Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			session.createProducer(session.createQueue(queue))
					.send(session.createTextMessage(ServiceConfigurationUtil.parseXML(parameters)));
		} catch (Exception e) {
			GvtBusinessServiceResponse response = new GvtBusinessServiceResponse();
			response.setResponseStatus(GvtBusinessServiceResponseStatus.FATAL_ERROR);
			GvtBusinessServiceResponseFault fault = new GvtBusinessServiceResponseFault();
			fault.setGvtBusinessServiceResponse(response);
			throw new GvtBusinessServiceResponseFault_Exception("Erro ao publicar na fila " + queue + ": " + e.getMessage(), fault, e);
		}
		return new BlockServiceOut();
	}
}
