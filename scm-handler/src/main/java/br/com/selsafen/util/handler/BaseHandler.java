/*
 * Gives the authentication handlers a shared trace name and output stream, plus default fault and
 * close handling that only prints trace lines. Subclasses set the name through setHandlerName.
 * Until that is done, the traces print the text null in its place.
 */
package br.com.selsafen.util.handler;

import java.io.PrintStream;

import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.MessageContext;

/**
 * Base of the authentication handlers: their name and the stream they trace to.
 */
public abstract class BaseHandler<T extends MessageContext> implements Handler<T>, AuthenticationHandlerConstants {

	/**
	 * Trace output starts as standard output, and subclasses may point it elsewhere.
	 */
	protected PrintStream out = System.out;

	protected String HandlerName;

	public void setHandlerName(String handlerName) {
		this.HandlerName = handlerName;
	}

	public boolean handleFault(T context) {
		out.println("------------------------------------");
		out.println("In Handler " + HandlerName + ":handleFault()");
		out.println("Exiting Handler " + HandlerName + ":handleFault()");
		out.println("------------------------------------");
		// Returning true lets fault processing go on to the next handler in the chain.
		return true;
	}

	public void close(MessageContext context) {
		out.println("In Handler " + HandlerName + ":close()");
	}
}
