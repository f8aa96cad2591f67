/*
 * Consumes XML text messages from the SPM_BU_SYNC_QUEUE JMS queue the same way AsyncQueueMDB does,
 * differing only in the status text and logging. onMessage takes the payload to logBAM, which
 * parses it into a BlockServiceIn via parseBlockService, marks the first service's status and
 * saves an audit record through SpmBuAuditBam; only a non-null result is then passed to
 * ServiceConfigurationManagementBean.aplicarRegras. Failures anywhere are logged and rethrown as
 * EJBException, with no container transaction because of NOT_SUPPORTED.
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
 * Message-Driven Bean implementation class for: SyncQueueMDB
 *
 */
@MessageDriven(
        mappedName = "SPM_BU_SYNC_QUEUE",
        activationConfig =  {
                @ActivationConfigProperty(propertyName = "destinationType", propertyValue = "javax.jms.Queue"),
                @ActivationConfigProperty(propertyName = "connectionFactoryJndiName", propertyValue = "SPM_BU_SYNC_AQJMS_QueueConnectionFactory")
                
        }
        )
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
public class SyncQueueMDB implements MessageListener {


	private static final Logger LOGGER = Logger.getLogger("SPM_SCM_CATEGORY");
	
	// Static and shared by every instance; reassigned to a fresh bean at the start of each
	// message.
	private static ServiceConfigurationManagementBean serviceConfiguration = null;
	
    /**
     * Default constructor. 
     */
    public SyncQueueMDB() {}

	/**
     * @see MessageListener#onMessage(Message)   
     */
    public void onMessage(Message message) {
    	LOGGER.info("Obtendo mensagem da queue SYNC!");
    	serviceConfiguration = new ServiceConfigurationManagementBean();
    	BlockServiceIn blockServiceIn = null;
        try {
            if (message != null) {
                // Non-text messages fail this cast with ClassCastException, which the catch below
                // wraps in an EJBException.
                String msgXml = ((TextMessage)message).getText();                
                LOGGER.debug("Payload MDB:" + msgXml);                
                blockServiceIn = logBAM(msgXml);                
                // Null here means the payload was empty, so the audit and the rules are both
                // skipped and the message ends normally.
                if(blockServiceIn != null){
                	serviceConfiguration.aplicarRegras(blockServiceIn);
                }                
            }
        }catch (Exception e){    
        	LOGGER.info("Problema ao fazer o marshall do XML:", e);
        	String errorMsg = "Erro na obtencao da mensagem proveniente da fila!";
        	LOGGER.error(errorMsg,e);
            // The wrapped exception lets the container see the failure rather than a normal
            // return.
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
		// A null payload throws NullPointerException here; for "" the method returns null without
		// parsing.
		if(!message.isEmpty()){
			LOGGER.debug("Entrando no m\u00e9todo logBAM!");				
			//Transforma String em objeto BlockServiceIn
			blockServiceIn = parseBlockService(message);
			LOGGER.debug("Objeto BlockServiceIn montado.");
			if(blockServiceIn != null){
				LOGGER.debug("Objeto BlockServiceIn diferente de nulo");									
				// The status is set on the first service only, ahead of loggingBam, so the audit
				// record sees it; an empty service list throws IndexOutOfBoundsException.
				blockServiceIn.getService().get(0).setStatus("Entrando na classe SyncQueueMDB");
				SpmBuAuditBam spmBuAuditBam = new SpmBuAuditBam();
				LOGGER.info("Salvando na tabela SPM_BU_AUDIT_BAM!");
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
		// The JAXB context is rebuilt on every call.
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
			// Converted so callers only have to handle JAXBException.
			throw new JAXBException(e);
		}

		// The cast throws ClassCastException when unmarshal yields a type other than
		// BlockServiceIn.
		return (BlockServiceIn) u.unmarshal(reader);
	}    

    
}
