/*
 * Consumes XML text messages from the SPM_BU_ASYNC_QUEUE JMS queue and passes them to
 * ServiceConfigurationManagementBean.aplicarRegras. onMessage reads the payload, logBAM unmarshals
 * it into a BlockServiceIn through parseBlockService, stamps the first service's status and
 * records it with SpmBuAuditBam, and only then does onMessage apply the rules. Any exception on
 * that path is logged and rethrown as EJBException, and NOT_SUPPORTED keeps the work out of a
 * container transaction.
 */
package br.com.selsafen.oss.scm.ejb;

import br.com.selsafen.oss.scm.ServiceConfigurationManagementBean;
import br.com.selsafen.oss.scm.blockService.BlockServiceIn;
import br.com.selsafen.oss.scm.controler.SpmBuAuditBam;

import java.io.StringReader;

import javax.ejb.ActivationConfigProperty;
import javax.ejb.EJBException;
import javax.ejb.MessageDriven;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.TextMessage;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.log4j.Logger;

/**
 * Message-Driven Bean implementation class for: AsyncQueueMDB
 *
 */
@MessageDriven(
        mappedName = "SPM_BU_ASYNC_QUEUE",
        activationConfig =  {
                @ActivationConfigProperty(propertyName = "destinationType", propertyValue = "javax.jms.Queue"),
                @ActivationConfigProperty(propertyName = "connectionFactoryJndiName", propertyValue = "SPM_BU_ASYNC_AQJMS_QueueConnectionFactory")
                
        }
        )
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
public class AsyncQueueMDB implements MessageListener {

	private static final Logger LOGGER = Logger.getLogger("SPM_SCM_CATEGORY");
	
	// Static, so all pooled instances share it; each onMessage call replaces it with a new bean.
	private static ServiceConfigurationManagementBean serviceConfiguration = null;
	
    /**
     * Default constructor. 
     */
    public AsyncQueueMDB() {       
        
    }
	
    /**
     * @see MessageListener#onMessage(Message)
     */
    public void onMessage(Message message) {
    	LOGGER.info("Obtendo mensagem da queue ASYNC!");
    	serviceConfiguration = new ServiceConfigurationManagementBean();
    	BlockServiceIn blockServiceIn = null;
        try {
            if (message != null) {
                // A message that is not a TextMessage throws ClassCastException here, which the
                // catch below turns into an EJBException.
                String msgXml = ((TextMessage)message).getText();                
                LOGGER.debug("Payload MDB:" + msgXml);                
                blockServiceIn = logBAM(msgXml);                
                // An empty payload makes logBAM return null, so neither the audit nor the rules
                // run and the message completes without error.
                if(blockServiceIn != null){
                	serviceConfiguration.aplicarRegras(blockServiceIn);
                }                
            }
        }catch (Exception e){    
        	LOGGER.info("Problema ao fazer o marshall do XML:", e);
        	String errorMsg = "Erro na obtencao da mensagem proveniente da fila!";
        	LOGGER.error(errorMsg,e);
            // Rethrowing hands the failure to the container instead of letting the message look
            // processed.
            throw new EJBException(errorMsg, e);
        }
    }

    /***
     * Grava registros na tabela SPM_BU_AUDIT_BAM
     * @param message
     * @return o BlockServiceIn montado, ou null se a mensagem for vazia
     * @throws JAXBException
     */
    public  BlockServiceIn logBAM(String message) throws JAXBException{
    	BlockServiceIn blockServiceIn = null; 
		// A null payload throws NullPointerException here; an empty string skips parsing and
		// returns null.
		if(!message.isEmpty()){
			LOGGER.debug("Entrando no m\u00e9todo logBAM!");				
			//Transforma String em objeto BlockServiceIn
			blockServiceIn = parseBlockService(message);
			LOGGER.info("Objeto BlockServiceIn montado.");
			if(blockServiceIn != null){
				LOGGER.debug("Objeto BlockServiceIn diferente de nulo");									
				// Only the first service is stamped, before loggingBam, so the audit call receives
				// this status; an empty service list throws IndexOutOfBoundsException.
				blockServiceIn.getService().get(0).setStatus("Entrando na classe AsyncQueueMDB");
				SpmBuAuditBam spmBuAuditBam = new SpmBuAuditBam();
				spmBuAuditBam.loggingBam(blockServiceIn);		
			}
			LOGGER.debug("Saindo do m\u00e9todo logBAM");
		}
		return blockServiceIn;
	}
    
    /**
     * Fazer o parse da mensagem source XML para objeto
     * BlockServiceIn
     * @param message
     * @return o BlockServiceIn lido da mensagem
     */
    private BlockServiceIn parseBlockService(String message) throws JAXBException {
		// A new JAXB context is built for every message.
		JAXBContext jaxbContext = JAXBContext.newInstance(BlockServiceIn.class);

		Unmarshaller u = jaxbContext.createUnmarshaller();

		// Leitor sem DTD nem entidades externas
		XMLInputFactory xif = XMLInputFactory.newFactory();
		xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
		XMLStreamReader reader;
		try {
			reader = xif.createXMLStreamReader(new StringReader(message));
		} catch (XMLStreamException e) {
			// Wrapping keeps JAXBException the only checked exception this method declares.
			throw new JAXBException(e);
		}

		// If unmarshal returns anything other than a BlockServiceIn, this cast throws
		// ClassCastException.
		return (BlockServiceIn) u.unmarshal(reader);
	}

}
