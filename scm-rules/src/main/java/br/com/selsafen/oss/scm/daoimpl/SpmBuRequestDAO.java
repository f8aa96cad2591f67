/*
 * Hands out the next value of an Oracle sequence and persists SpmBuRequest entities, both on one
 * em built from the static FACTORY.
 */
package br.com.selsafen.oss.scm.daoimpl;

import br.com.selsafen.oss.scm.dao.GenericDao;
import br.com.selsafen.oss.scm.entity.SpmBuRequest;

import java.math.BigDecimal;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.PersistenceContext;
import javax.persistence.PersistenceContextType;
import javax.persistence.Query;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public class SpmBuRequestDAO<T> extends GenericDao<T> {

	/**
	 * Each execution advances the sequence, so a fetched value is used up even if no row is ever
	 * written with it.
	 */
	public static final String SEQUENCE_NEXTVAL = "SELECT SPM_OWNER.SEQ_GVT_SPM_BU_REQUEST.NEXTVAL FROM DUAL";

	/**
	 * Named after SpmBuBlockedDAOImpl, so this class logs under that class's category.
	 */
	private static final Logger LOG = LogManager
			.getLogger(SpmBuBlockedDAOImpl.class);
	/** The GVTProjectPU factory every instance builds its em from. */
	private static final EntityManagerFactory FACTORY = Persistence.createEntityManagerFactory("GVTProjectPU");
	@PersistenceContext(unitName = "GVTProjectPU", type = PersistenceContextType.EXTENDED)
	private EntityManager em;

	public SpmBuRequestDAO() {
		this.em = FACTORY.createEntityManager();
	}

	public Long getSequenceNextVal() {
		Query q = em.createNativeQuery(SEQUENCE_NEXTVAL);		
		// The cast expects the driver to return the number as BigDecimal; any other type throws
		// ClassCastException.
		BigDecimal value = (BigDecimal) q.getSingleResult();		
		return value.longValue();
	}

	/**
	 * Commits in its own transaction on the shared em; exceptions reach the caller, after that
	 * transaction is rolled back.
	 */
	public void persist(SpmBuRequest request) {
		LOG.debug("Persistindo na SPM_BU_REQUEST");
		try {
			this.em.getTransaction().begin();
			this.em.persist(request);
			this.em.getTransaction().commit();
		} finally {
			if (this.em.getTransaction().isActive())
				this.em.getTransaction().rollback();
		}
	}	
}
