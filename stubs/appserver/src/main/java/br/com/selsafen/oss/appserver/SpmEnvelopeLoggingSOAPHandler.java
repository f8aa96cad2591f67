package br.com.selsafen.oss.appserver;

import br.com.selsafen.oss.scm.rules.util.LoggerUtil;
import br.com.selsafen.util.handler.EnvelopeLoggingSOAPHandler;

import javax.xml.ws.handler.soap.SOAPMessageContext;

/**
 * Logs the SOAP envelopes of the block service under the SPM_SCM_CATEGORY category.
 */
public class SpmEnvelopeLoggingSOAPHandler extends EnvelopeLoggingSOAPHandler {

	@Override
	protected String getCategory(SOAPMessageContext smc) {
		return LoggerUtil.SPM_SCM_CATEGORY;
	}
}
