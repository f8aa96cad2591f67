/*
 * Stand-in for the application server (EJB container and Oracle AQ), which cannot be had here: an
 * embedded ActiveMQ broker carries the queues, each message-driven bean listens on the queue its
 * @MessageDriven mappedName names, and the order-publication endpoint is published with JAX-WS.
 */
package br.com.selsafen.oss.appserver;

import br.com.selsafen.oss.scm.ejb.AsyncQueueMDB;
import br.com.selsafen.oss.scm.ejb.SyncQueueMDB;
import br.com.selsafen.util.handler.ServiceAuthenticationSOAPHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.ejb.MessageDriven;
import javax.jms.Connection;
import javax.jms.MessageListener;
import javax.jms.Session;
import javax.xml.ws.Endpoint;
import javax.xml.ws.handler.Handler;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.apache.log4j.Logger;

public class AppServer {

	/** System property with the endpoint's address. */
	public static final String ADDRESS_PROPERTY = "endpoint.address";

	public static final String DEFAULT_ADDRESS = "http://127.0.0.1:8089/ServiceBlockageManagement";

	private static final Logger LOGGER = Logger.getLogger("SPM_SCM_CATEGORY");

	private final BrokerService broker;
	private final Connection connection;
	private final Endpoint endpoint;

	private AppServer(BrokerService broker, Connection connection, Endpoint endpoint) {
		this.broker = broker;
		this.connection = connection;
		this.endpoint = endpoint;
	}

	/**
	 * Starts the broker, registers the message-driven beans and publishes the endpoint at address.
	 */
	public static AppServer start(String address) throws Exception {
		BrokerService broker = new BrokerService();
		broker.setBrokerName("spm");
		broker.setPersistent(false);
		broker.setUseJmx(false);
		broker.start();
		ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory("vm://spm?create=false");

		Connection connection = factory.createConnection();
		for (Class<? extends MessageListener> mdb : Arrays.asList(AsyncQueueMDB.class, SyncQueueMDB.class)) {
			Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			session.createConsumer(session.createQueue(queueOf(mdb))).setMessageListener(mdb.newInstance());
		}
		connection.start();

		Endpoint endpoint = Endpoint.create(new OrderPublicationEndpoint(new OrderPublication(factory)));
		List<Handler> chain = new ArrayList<Handler>();
		chain.add(new ServiceAuthenticationSOAPHandler());
		chain.add(new SpmEnvelopeLoggingSOAPHandler());
		endpoint.getBinding().setHandlerChain(chain);
		endpoint.publish(address);
		LOGGER.info("Servico de bloqueio publicado em " + address);
		return new AppServer(broker, connection, endpoint);
	}

	/** The queue a message-driven bean listens on, as its annotation names it. */
	static String queueOf(Class<?> mdb) {
		return mdb.getAnnotation(MessageDriven.class).mappedName();
	}

	public void stop() throws Exception {
		endpoint.stop();
		connection.close();
		broker.stop();
	}

	/**
	 * Runs until the process is stopped. The inventory stand-in reads the file named by the system
	 * property inventory.file.
	 */
	public static void main(String[] args) throws Exception {
		// The H2 database's automatic server is reached on this machine only.
		System.setProperty("h2.bindAddress", System.getProperty("h2.bindAddress", "127.0.0.1"));
		final AppServer server = start(System.getProperty(ADDRESS_PROPERTY, DEFAULT_ADDRESS));
		Runtime.getRuntime().addShutdownHook(new Thread() {
			@Override
			public void run() {
				try {
					server.stop();
				} catch (Exception e) {
					LOGGER.error("Erro ao parar o servidor", e);
				}
			}
		});
		Thread.currentThread().join();
	}
}
