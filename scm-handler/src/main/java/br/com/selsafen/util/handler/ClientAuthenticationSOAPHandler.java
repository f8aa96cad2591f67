/*
 * Adds an authentication header to outbound SOAP messages, holding an id and a password read from
 * the message context under the REQUEST_USERID and REQUEST_PASSWORD keys, all in the AUTHN_URI
 * namespace. Inbound messages are only logged. Both paths return true, so the handler chain always
 * continues.
 */
package br.com.selsafen.util.handler;

import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPFactory;
import javax.xml.soap.SOAPHeader;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

public class ClientAuthenticationSOAPHandler extends BaseHandler<SOAPMessageContext> implements
		SOAPHandler<SOAPMessageContext> {

	private final String HANDLER_NAME = "ClientAuthenticationSOAPHandler";

	public ClientAuthenticationSOAPHandler() {
		super.setHandlerName(HANDLER_NAME);
	}

	@Override
	public boolean handleMessage(SOAPMessageContext smc) {
		out.println("------------------------------------");
		out.println("In SOAPHandler " + HandlerName + ":handleMessage()");

		// get message direction
		boolean direction = (Boolean) smc.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY);
		// These values must be put in the context before sending, because the header is built from
		// whatever is stored there.
		String USERID = (String) smc.get(REQUEST_USERID);
		String PASSWORD = (String) smc.get(REQUEST_PASSWORD);

		if (direction) {
			out.println("direction = outbound");

			try {
				// Get the SOAPEnvelope of the SOAPMessage and
				// add SOAPElements for the Authn Header Info
				SOAPEnvelope envelope = smc.getMessage().getSOAPPart()
						.getEnvelope();
				SOAPFactory soapFactory = SOAPFactory.newInstance();

				SOAPElement headerElm = soapFactory.createElement(AUTHN_LNAME,
						AUTHN_PREFIX, AUTHN_URI);
				SOAPElement idElm = soapFactory.createElement("id",
						AUTHN_PREFIX, AUTHN_URI);
				idElm.addTextNode(USERID);
				SOAPElement passwdElm = soapFactory.createElement("password",
						AUTHN_PREFIX, AUTHN_URI);
				passwdElm.addTextNode(PASSWORD);
				headerElm.addChildElement(idElm);
				headerElm.addChildElement(passwdElm);

				// The envelope's own header is used when it already has one (SAAJ addHeader fails then).
				SOAPHeader sh = envelope.getHeader() != null ? envelope.getHeader() : envelope.addHeader();
				sh.addChildElement(headerElm);

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else {
			out.println("direction = inbound");
		}
		out.println("Exiting SOAPHandler " + HandlerName + ":handleMessage()");
		out.println("------------------------------------");
		return true;
	}

	@Override
	public Set<QName> getHeaders() {
		// No header names are declared as understood by this handler.
		return null;
	}

}
