package br.com.selsafen.util.handler;

import br.com.selsafen.util.XmlFormatter;

import java.io.ByteArrayOutputStream;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.apache.log4j.Logger;

/**
 * Handler de logging do envelope SOAP
 * 
 */
public abstract class EnvelopeLoggingSOAPHandler implements SOAPHandler<SOAPMessageContext> {

	/**
	 * Recupera o logger que já realizará a escrita da mensagem em log de acordo com a
	 * categoria.
	 */
	private Logger getLogger(SOAPMessageContext smc) {
		Logger logger = null;
		
		String category = getCategory(smc);
		// A null category falls back to this class's logger category.
		if(category == null) {
			logger = Logger.getLogger(EnvelopeLoggingSOAPHandler.class);				
		}
		else {
			logger = Logger.getLogger(category);				
		}
		
		return logger;
	}
	
	/**
	 * Persiste em log (nivel INFO) o envelope recebido/transferido.
	 */
	public boolean handleMessage(SOAPMessageContext smc) {

		// Captura a direção do método (entrada/saída) para exibir no log.
		String direction = null;
		// This assumes the outbound property is always set, since a missing value fails on
		// unboxing.
		boolean outboundProperty = ((Boolean) smc.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY)).booleanValue();
		if (outboundProperty) {
			direction = "\n#direction = outbound\n";
		}
		else {
			direction = "\n#direction = inbound\n";
		}

		// Grava a mensagem no log.
		SOAPMessage message = smc.getMessage();
		Logger logger = getLogger(smc);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			message.writeTo(out);
			// The bytes are decoded with the platform default charset.
			String xml = new String(out.toByteArray());
			logger.info(direction + XmlFormatter.format(xml));
		}
		catch (Exception e) {
			// Logging failures are caught so they never stop the message from being processed;
			// handleMessage always returns true.
			logger.error("Exception in EnvelopeLoggingSOAPHandler: ", e);
		}
		return true;
	}

	public Set<QName> getHeaders() {
		return null;
	}

	public boolean handleFault(SOAPMessageContext smc) {
		handleMessage(smc);
		// The fault is logged like any message and goes on to the handlers after this one.
		return true;
	}

	public void close(MessageContext context) {
	}
	
	/**
	 * Utilizado para definir a categoria do logger
	 * @param smc contexto da mensagem SOAP
	 * @return categoria do logger, ou null para usar a categoria padrao
	 */
	protected abstract String getCategory(SOAPMessageContext smc);
}
