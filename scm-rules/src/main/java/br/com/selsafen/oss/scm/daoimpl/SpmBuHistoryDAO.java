package br.com.selsafen.oss.scm.daoimpl;

import br.com.selsafen.oss.scm.entity.SpmBuHistory;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.PersistenceContext;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

@Stateless
public class SpmBuHistoryDAO{
		
	/**
	 * Log lines from this class go out under the SpmBuBlockedDAOImpl logger name.
	 */
	private static final Logger LOG = LogManager.getLogger(SpmBuBlockedDAOImpl.class);
	/** The GVTProjectPU factory every instance builds its em from. */
	private static final EntityManagerFactory FACTORY = Persistence.createEntityManagerFactory("GVTProjectPU");
	@PersistenceContext(unitName="GVTProjectPU")
	private EntityManager em;
	
	/**
	 * The constructor gives em a value even when the class is created with new.
	 */
	public SpmBuHistoryDAO() {
		this.em = FACTORY.createEntityManager();
	}	
	
	/**
	 * Runs its own begin/commit, so the history row is committed when this returns; a failure
	 * rolls it back and reaches the caller.
	 */
	public void persist(SpmBuHistory history){
		LOG.debug("Persistindo na SPM_BU_HISTORY");
		try{
			this.em.getTransaction().begin();
			this.em.persist(history);	
			this.em.getTransaction().commit();
		}finally{
			if(this.em.getTransaction().isActive())
				this.em.getTransaction().rollback();
		}
	}
}
