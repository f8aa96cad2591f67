/*
 * Writes an audit record for each service of a block request. insertAuditBam copies that service's
 * fields and the request-wide blockage fields into an AuditBam, attaches the whole request
 * marshalled to XML, and persists it through a JPA unit it opens and closes itself. convertDate
 * and getDate turn XML calendar values into Date, with the current time standing in when the
 * request carries no date.
 */
package br.com.selsafen.oss.scm.daoimpl;

import br.com.selsafen.oss.scm.blockService.BlockServiceIn;
import br.com.selsafen.oss.scm.entity.AuditBam;

import java.io.StringWriter;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.ejb.Stateful;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.log4j.Logger;

@Stateful
public class AuditBamDAOImpl  {
	
	private EntityManager entityManager;
	
	private static final Logger LOGGER = Logger.getLogger("SPM_SCM_CATEGORY");
	
	/**
	 * Persists one AuditBam row per service entry, each committed in its own transaction. Any
	 * exception is logged at error level and stops the remaining entries. Rows committed before it
	 * stay committed.
	 */
	public void insertAuditBam( BlockServiceIn blockServiceIn ){
		
		EntityManagerFactory factory = null;
		EntityManager manager = null;
		try{
		
			// A new factory and manager are created on every call and closed when it ends. The
			// entityManager field is not used here.
			factory = Persistence.createEntityManagerFactory("GVTProjectPU");
			manager = factory.createEntityManager();
			
			// The bound is re-read on each pass; an empty service list writes no rows but still
			// opens and closes the factory.
			for(int i = 0; i < blockServiceIn.getService().size(); i ++){
				AuditBam auditBam = new AuditBam();
				// Null per-service values are skipped, leaving that AuditBam field at its default;
				// aging and countError are stored through intValue().
				if(blockServiceIn.getService().get(i).getObjectID() != null)
					auditBam.setObjectID(blockServiceIn.getService().get(i).getObjectID());
				if(blockServiceIn.getService().get(i).getServiceId() != null)
					auditBam.setServiceID(blockServiceIn.getService().get(i).getServiceId());
				if(blockServiceIn.getService().get(i).getAging() != null)
					auditBam.setAging(blockServiceIn.getService().get(i).getAging().intValue());
				if(blockServiceIn.getService().get(i).getStatus() != null)
					auditBam.setStatus(blockServiceIn.getService().get(i).getStatus());
				if(blockServiceIn.getService().get(i).getCountError() != null)
					auditBam.setCountError(blockServiceIn.getService().get(i).getCountError().intValue());
				if(blockServiceIn.getService().get(i).getCategory() != null)
					auditBam.setCategory(blockServiceIn.getService().get(i).getCategory().value());
				
				// The blockage fields come from the request, not the service, so every row of one
				// call repeats them.
				if( blockServiceIn.getServiceBlockage().getBlockageType() != null )
					auditBam.setBlockageType( blockServiceIn.getServiceBlockage().getBlockageType() );
				if( blockServiceIn.getServiceBlockage().getBlockageScenario() != null )
					auditBam.setBlockageScenario( blockServiceIn.getServiceBlockage().getBlockageScenario() );
				if( blockServiceIn.getServiceBlockage().getRequestedBy() != null )
					auditBam.setRequestedBy( blockServiceIn.getServiceBlockage().getRequestedBy() );
				if( blockServiceIn.getServiceBlockage().getTriggeredBy() != null )
					auditBam.setTriggeredBy( blockServiceIn.getServiceBlockage().getTriggeredBy() );
				if( blockServiceIn.getServiceBlockage().getCreatedBy() != null )
					auditBam.setCreatedBy( blockServiceIn.getServiceBlockage().getCreatedBy() );
				// A missing creation or process date falls back to the moment of the call; if
				// getDate returns null, convertDate throws and the catch ends the loop.
				if( blockServiceIn.getServiceBlockage().getCreationDate() != null )
					auditBam.setCreationDate( convertDate( blockServiceIn.getServiceBlockage().getCreationDate() )  );
				else
					auditBam.setCreationDate( convertDate( getDate() )  );
				if( blockServiceIn.getServiceBlockage().getProcessDate() != null )
					auditBam.setProcessDate( convertDate( blockServiceIn.getServiceBlockage().getProcessDate() )  );
				else
					auditBam.setProcessDate( convertDate( getDate() )  );
				
				// processCode is copied even when it is null.
				auditBam.setProcessCode(blockServiceIn.getServiceBlockage().getProcessCode());
				
				auditBam.setPriority(blockServiceIn.getServiceBlockage().isPriority());
				
				
				// The whole request, not only this service, is marshalled on every pass, so all
				// rows of one call store the same document; a new JAXBContext is built each time.
				JAXBContext context = JAXBContext.newInstance( BlockServiceIn.class );
		        Marshaller marshaller = context.createMarshaller();
		        StringWriter sw = new StringWriter();
		        marshaller.marshal( blockServiceIn, sw );
			 
		        String xmlString = sw.toString();

				
				auditBam.setRequestXML(xmlString);
				
				manager.getTransaction().begin(); 
				manager.persist(auditBam);
				manager.getTransaction().commit();
				
				LOGGER.info("Objeto persistido");
			}	
			 
		}catch( Exception e ){
			// The exception is not rethrown, so the caller cannot tell a failed audit from a
			// complete one.
			LOGGER.error(e);
		}finally{
			// Runs on success and on failure; manager or factory may still be null if their
			// creation failed, and close receives them as they are.
			BlockageUnBlockageDAOImpl.close(manager, factory);
		}
		
	}
	
	/**
	 * Goes through GregorianCalendar to reach the instant; a null argument throws
	 * NullPointerException.
	 */
	public Date convertDate(XMLGregorianCalendar xmlDate){
		return xmlDate.toGregorianCalendar().getTime();
	}
	
	/**
	 * Builds the current time as an XMLGregorianCalendar; if no DatatypeFactory can be created,
	 * the error is logged and null is returned.
	 */
	private XMLGregorianCalendar getDate(){
		GregorianCalendar gcal = new GregorianCalendar();
		XMLGregorianCalendar xgcal = null;
		 
		try {
			xgcal = DatatypeFactory.newInstance().newXMLGregorianCalendar(gcal);
		} catch (DatatypeConfigurationException e) {
			LOGGER.error(e);
		} 
		
		return xgcal;
	}
	
	public EntityManager getEntityManager() {
		return entityManager;
	}

	public void setEntityManager(EntityManager entityManager) {
		this.entityManager = entityManager;
	}
	 
}
