package br.com.selsafen.oss.appserver;

import br.com.selsafen.oss.scm.blockService.BlockServiceIn;
import br.com.selsafen.oss.scm.blockService.BlockServiceOut;
import br.com.selsafen.oss.scm.blockService.GvtBusinessServiceResponseFault_Exception;
import br.com.selsafen.oss.scm.blockService.ServiceBlockageManagement;
import br.com.selsafen.oss.scm.blockService.ServiceBlockageManagement_Service;
import br.com.selsafen.util.handler.AuthenticationHandlerConstants;
import br.com.selsafen.util.handler.ClientAuthenticationSOAPHandler;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.handler.Handler;

/**
 * Example of the block-service SOAP client: sends a blockServiceIn XML file with the user's
 * credentials in the authentication header.
 * Arguments: the XML file, the user id, the password and, optionally, the service address.
 */
public class ClientExample {

	public static BlockServiceOut blockService(String address, BlockServiceIn in, String userId, String password)
			throws Exception {
		ServiceBlockageManagement port = new ServiceBlockageManagement_Service(new URL(address + "?wsdl"))
				.getServiceBlockageManagementSOAP();
		BindingProvider provider = (BindingProvider) port;
		List<Handler> chain = new ArrayList<Handler>();
		chain.add(new ClientAuthenticationSOAPHandler());
		chain.add(new SpmEnvelopeLoggingSOAPHandler());
		provider.getBinding().setHandlerChain(chain);
		provider.getRequestContext().put(AuthenticationHandlerConstants.REQUEST_USERID, userId);
		provider.getRequestContext().put(AuthenticationHandlerConstants.REQUEST_PASSWORD, password);
		return port.blockService(in);
	}

	public static void main(String[] args) throws Exception {
		BlockServiceIn in = (BlockServiceIn) JAXBContext.newInstance(BlockServiceIn.class).createUnmarshaller()
				.unmarshal(new File(args[0]));
		String address = args.length > 3 ? args[3] : AppServer.DEFAULT_ADDRESS;
		try {
			BlockServiceOut out = blockService(address, in, args[1], args[2]);
			System.out.println("Pedido aceito" + (out.getErro() == null ? "" : ", erro: " + out.getErro()));
		} catch (GvtBusinessServiceResponseFault_Exception e) {
			System.out.println("Falha: " + e.getMessage() + " (" + e.getFaultInfo().getGvtBusinessServiceResponse().getResponseStatus() + ")");
			System.exit(1);
		} catch (WebServiceException e) {
			System.out.println("Recusado: " + e.getMessage());
			System.exit(1);
		}
	}
}
