/*
 * Looks up SpmBuBlocked rows by service id, object id or service id plus process code, rewrites
 * their REQUEST_ID, persists and removes them, and persists SpmBuRequest rows, all through JPA on
 * the GVTProjectPU unit. Most lookups catch every exception, log it and return null, so callers
 * must treat null as a failure or a miss, apart from an empty list; getAllSpmBuBlocked is the one
 * read that lets errors through. Each write method that builds its own manager also hands it to
 * setEntityManager, so getEntityManager follows the latest such write.
 */
package br.com.selsafen.oss.scm.daoimpl;

import br.com.selsafen.oss.scm.entity.SpmBuBlocked;
import br.com.selsafen.oss.scm.entity.SpmBuRequest;

import java.util.List;
import java.util.Random;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * Reads go through the em built in the constructor; insertSpmBuRequest, insertSpmBuBlocked and
 * remove each build a new factory and manager instead, and close them when they end.
 */
public class SpmBuBlockedDAOImpl{
	private EntityManager entityManager;	
	private static final Logger LOG = LogManager.getLogger(SpmBuBlockedDAOImpl.class);
	/** The GVTProjectPU factory every instance builds its em from. */
	private static final EntityManagerFactory FACTORY = Persistence.createEntityManagerFactory("GVTProjectPU");
	/**
	 * Created once per instance and never closed in this class; queries and persist share it, so
	 * entities they return stay managed by it across calls.
	 */
	private EntityManager em;
	

	public SpmBuBlockedDAOImpl() {
		this.em = FACTORY.createEntityManager();
	}
	
	public List<SpmBuBlocked> getAllSpmBuBlocked(){
		LOG.debug("Obtendo todos os bloqueios ativos");
		// No try/catch here, unlike the other lookups: a query error reaches the caller.
		return this.em.createQuery("select i from SpmBuBlocked i", SpmBuBlocked.class).getResultList();
	}
	
	public List<SpmBuBlocked> getByDesignator(String serviceId){
		LOG.debug("Obtendo todos os bloqueuios pelo designador: "+serviceId);
		try{						
			Query q = this.em.createQuery("select b from SpmBuBlocked b where b.serviceId = :designador", SpmBuBlocked.class);
			q.setParameter("designador", serviceId);
			// No matching row gives an empty list; null comes only from the catch below.
			List<SpmBuBlocked> blockages =q.getResultList();
			return blockages;
		}catch(Exception e){
			LOG.warn(e);
			return null;
		}
	}
	
	public List<SpmBuBlocked> getByContract(String contract){
		LOG.debug("Obtendo todos os bloqueuios pelo contrato: "+contract);
		try{						
			Query q = this.em.createQuery("select b from SpmBuBlocked b where b.objectId = :contract", SpmBuBlocked.class);
			q.setParameter("contract", contract);
			return q.getResultList();
		}catch(Exception e){
			LOG.warn(e);
			return null;
		}
	}
	
	public SpmBuBlocked getByDesignatorAndBlockage(String designator, String blockage){
		LOG.debug("Obtendo todos os bloqueuios pelo designador e bloqueio: ");
		try{						
			Query q = this.em.createQuery("select b from SpmBuBlocked b where b.serviceId = :serviceId and b.processCode = :processCode", SpmBuBlocked.class);
			q.setParameter("serviceId", designator);
			q.setParameter("processCode", blockage);
			// getSingleResult throws when no row or more than one row matches, and both land in
			// the catch, so null means zero or several matches; findByDesignatorAndBlockage
			// returns all of them instead.
			return (SpmBuBlocked) q.getSingleResult();
		}catch(Exception e){
			LOG.warn("NAO ENCONTRADO NENHUM BLOQUEIO: "+e.getMessage());
			return null;
		}
	}
	
	public List<SpmBuBlocked> findByDesignatorAndBlockage(String designator, String typeBlockage){
		LOG.debug("Obtendo todos os bloqueuios pelo designador e tipoBloqueio: ");
		try{						
			// Native SQL against SPM_OWNER.SPM_BU_BLOCKED with positional parameters ?1 and ?2;
			// the selected columns, rowid included, are mapped onto SpmBuBlocked.
			Query q = this.em.createNativeQuery("select b.rowid, b.OBJECT_ID,b.SERVICE_TYPE,b.SERVICE_ID,  b.PROCESS_CODE,  b.PROCESS_DESC, b.TRIGGERED_BY,  b.AREA_CODE, b.CREATED_BY, b.COMMAND_TYPE, b.CREATION_DATE,  b.REQUEST_ID from SPM_OWNER.SPM_BU_BLOCKED b where b.service_id = ?1 and b.process_code = ?2", SpmBuBlocked.class);
			q.setParameter(1, designator);
			q.setParameter(2, typeBlockage);
			return q.getResultList();
		}catch(Exception e){
			LOG.warn(e);
			return null;
		}
	}
	
	/**
	 * Errors go to standard output and are rethrown, after the transaction is rolled back.
	 */
	public void insertSpmBuRequest(SpmBuRequest request){		
		EntityManagerFactory factory = null;
		EntityManager manager = null;
		try{			
			factory = Persistence.createEntityManagerFactory("GVTProjectPU");
			manager = factory.createEntityManager();
			// Exposes this manager through getEntityManager even though it is closed in the
			// finally below.
			setEntityManager(manager);
			manager.getTransaction().begin();
			manager.persist(request);
			manager.getTransaction().commit();				
			
		}catch(Exception e){
			System.out.println(e);			
			throw e;
		}finally{
			BlockageUnBlockageDAOImpl.close(manager, factory);
		}
	}		
	
	/**
	 * Atualiza o REQUEST_ID na tabela SPM_BU_BLOCKED pelo OBJECT_ID
	 */	
	public void insertSpmBuBlocked(SpmBuBlocked blocked){		
		// Created before the try, so if creating either one throws, the finally does not run and
		// the exception goes straight to the caller.
		EntityManagerFactory factory = Persistence.createEntityManagerFactory("GVTProjectPU");
		EntityManager manager = factory.createEntityManager();
		setEntityManager(manager);
		try{							
			// Despite the method name this is an UPDATE: every row with the given OBJECT_ID gets
			// the new REQUEST_ID, both bound as strings, and zero matches is not an error since
			// the count from executeUpdate is discarded.
			String sql = "UPDATE SPM_OWNER.SPM_BU_BLOCKED s SET s.REQUEST_ID = ?1 WHERE s.OBJECT_ID = ?2";						
			manager.getTransaction().begin();
			manager.createNativeQuery(sql)
					.setParameter(1, String.valueOf(blocked.getRequestId()))
					.setParameter(2, String.valueOf(blocked.getObjectId()))
					.executeUpdate();
			manager.getTransaction().commit();
			
		}catch(Exception e){
			LOG.warn(e);
			throw e;
		}finally{
			BlockageUnBlockageDAOImpl.close(manager, factory);
		}
	}
	
	/**
	 * Uses the shared em and does not catch, so a failed persist or commit propagates to the
	 * caller; its transaction is rolled back first.
	 */
	public void persist(SpmBuBlocked blocked){
		LOG.debug("Persistindo na SPM_BU_BLOCKED");
		try{
			this.em.getTransaction().begin();
			this.em.persist(blocked);	
			this.em.getTransaction().commit();
		}finally{
			// After a successful commit the transaction is inactive, so this rollback runs only
			// when persist or commit threw.
			if(this.em.getTransaction().isActive())
				this.em.getTransaction().rollback();
		}
	}
	
	public void remove(SpmBuBlocked blocked){
		LOG.debug("Removendo da SPM_BU_BLOCKED");
		EntityManagerFactory factory = Persistence.createEntityManagerFactory("GVTProjectPU");
		EntityManager manager = factory.createEntityManager();
		setEntityManager(manager);
		try{
			manager.getTransaction().begin();
			// merge returns a copy managed by this new manager, which remove requires; passing
			// blocked straight to remove would fail when it was loaded by another manager.
			manager.remove(manager.merge(blocked));
			manager.getTransaction().commit();
		}finally{
			BlockageUnBlockageDAOImpl.close(manager, factory);
		}
	}

	/**
	 * Returns the manager from the last insert or remove call, not the em used for queries; null
	 * until one of those runs, and closed once that call ends.
	 */
	public EntityManager getEntityManager() {
		return entityManager;
	}

	public void setEntityManager(EntityManager entityManager) {
		this.entityManager = entityManager;
	}
	
	private String generatePartId(){
		Random r = new Random();
		// nextInt(31) yields 0 to 30 inclusive, so 17 becomes "17"; a new Random is built on each
		// call.
		int numeroAleatorio = r.nextInt(31);			
		return String.valueOf(numeroAleatorio);
		
	}
}
