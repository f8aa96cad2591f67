package br.com.selsafen.util.handler;

import java.util.Iterator;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPHeader;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

public class ServiceAuthenticationSOAPHandler extends BaseHandler<SOAPMessageContext> implements
		SOAPHandler<SOAPMessageContext> {

	private final String HANDLER_NAME = "ServiceAuthenticationSOAPHandler";

	public ServiceAuthenticationSOAPHandler() {
		super.setHandlerName(HANDLER_NAME);
	}

	@Override
	public boolean handleMessage(SOAPMessageContext smc) {

		// True for outbound messages; inbound, false unless the header authenticates. It is both the
		// stored status and the return value.
		boolean exit = false;

		out.println("------------------------------------");
		out.println("In SOAPHandler " + HandlerName + ":handleMessage()");

		// get message direction
		boolean direction = (Boolean) smc.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY);

		if (direction) {
			out.println("direction = outbound");
			exit = true;
		} else {
			out.println("direction = inbound");
			try {
				// Get the SOAPEnvelope of the SOAPMessage and
				// read the Authn Header Info from its header
				SOAPEnvelope se = smc.getMessage().getSOAPPart().getEnvelope();
				SOAPHeader sh = se.getHeader();
				if (sh == null) {
					out.println("--- No headers found in the input SOAP request");
					exit = false;
				} else {
					exit = processSOAPHeader(sh);
				}
				if (!exit) {
					// Returning false sends this message back to the client, so it becomes the fault.
					se.getBody().removeContents();
					se.getBody().addFault(new QName(se.getNamespaceURI(), "Client"), "Could not authenticate");
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				exit = false;
			}

		}
		out.println("Exiting SOAPHandler " + HandlerName + ":handleMessage()");
		out.println("------------------------------------");
		// set a property to be accessed by the service
		if (exit) {
			// The status is stored for every message, so readers see false rather than a missing
			// value.
			smc.put(AUTHN_STATUS, true);
		} else {
			smc.put(AUTHN_STATUS, false);
		}
		// APPLICATION scope lets the service endpoint read the status; the default handler scope
		// would hide it from the endpoint.
		smc.setScope(AUTHN_STATUS, MessageContext.Scope.APPLICATION);

		// False stops normal processing of this message through the handler chain.
		return exit;
	}

	/**
	 * Only header children named AUTHN_LNAME in AUTHN_URI count. With several, only the last one
	 * decides. With none, the result is false.
	 */
	private boolean processSOAPHeader(SOAPHeader sh) {
		boolean authenticated = false;
		// Get the child elements of the SOAP Header
		Iterator childElems = sh.getChildElements(new QName(AUTHN_URI,
				AUTHN_LNAME));

		// Iterate through the collection of child elements and process each
		while (childElems.hasNext()) {
			SOAPElement child = (SOAPElement) childElems.next();
			authenticated = processSOAPHeaderInfo(child);
		}
		return authenticated;

	}

	/**
	 * Children are matched by local name only, in any namespace. A repeated id or password keeps
	 * the last value. Non-element nodes are skipped.
	 */
	private boolean processSOAPHeaderInfo(SOAPElement e) {
		String _id = null;
		String _password = null;
		// Get the child elements of the SOAP Header element
		Iterator childElems = e.getChildElements();

		while (childElems.hasNext()) {

			Object elem = childElems.next();

			if (elem instanceof SOAPElement) {

				SOAPElement child = (SOAPElement) elem;
				QName name = child.getElementQName();
				if (name.getLocalPart().equals("id")) {
					out.println("\t\tid =" + child.getValue());
					_id = child.getValue();
				}
				if (name.getLocalPart().equals("password")) {
					out.println("\t\tpassword =****");
					_password = child.getValue();
				}
			}
		}
		return authenticate(_id, _password);
	}

	private boolean authenticate(String _id, String _password) {
		// The account is set by the system properties authn.userid and authn.password; without them
		// it is the demo account.
		final String USERID = System.getProperty(AUTHN_USERID_PROPERTY, "demouser");
		final String PASSWORD = System.getProperty(AUTHN_PASSWORD_PROPERTY, "password-placeholder");
		if (_id.equals(USERID) && _password.equals(PASSWORD)) {
			out.println("Authenticated by " + HandlerName + "!");
			return true;
		} else {
			out.println("Could not authenticate ,WRONG id or password");
			return false;
		}
	}

	@Override
	public Set<QName> getHeaders() {
		return null;
	}
}
