/*
 * Reads SpmBuMapBlocked mappings with JPQL on an em built from the static FACTORY: all of them, or
 * the single one matching an oldTypeCode or a processCode. None of the methods catch, so query
 * errors reach the caller.
 */
package br.com.selsafen.oss.scm.daoimpl;

import br.com.selsafen.oss.scm.entity.SpmBuMapBlocked;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.PersistenceContext;
import javax.persistence.PersistenceContextType;
import javax.persistence.Query;

import org.apache.log4j.Logger;

@Stateless
public class SpmBuMapBlockedDAO {
	
	
	private static Logger LOG = Logger.getLogger(SpmBuMapBlockedDAO.class);
	/** The GVTProjectPU factory every instance builds its em from. */
	private static final EntityManagerFactory FACTORY = Persistence.createEntityManagerFactory("GVTProjectPU");
	/**
	 * The constructor already sets em; container injection, if it happens, runs after construction
	 * and replaces that value.
	 */
	@PersistenceContext(unitName="GVTProjectPU", type=PersistenceContextType.TRANSACTION)
	private EntityManager em;
	
	public SpmBuMapBlockedDAO() {
		this.em = FACTORY.createEntityManager();
	}
	
	public List<SpmBuMapBlocked> getAllSpmBuBlocked(){
		LOG.debug("Obtendo todos os bloqueios mapeados");
		return this.em.createQuery("select i from SpmBuMapBlocked i", SpmBuMapBlocked.class).getResultList();
	}
	
	public SpmBuMapBlocked getSpmBuBlockedByOldTypeCode(String oldTypeCode){
		LOG.debug("Obtendo bloqueio mapeado pelo OLD_TYPE_CODE");
		Query q = this.em.createQuery("select b from SpmBuMapBlocked b where b.oldTypeCode = :oldTypeCode", SpmBuMapBlocked.class);
		q.setParameter("oldTypeCode", oldTypeCode);
		// getSingleResult throws NoResultException on no match and NonUniqueResultException on
		// several; both reach the caller, and the processCode lookup below behaves the same way.
		return (SpmBuMapBlocked) q.getSingleResult();
	}
	public SpmBuMapBlocked getSpmBuBlockedByProcessCode(String processCode){
		LOG.debug("Obtendo bloqueio mapeado pelo PROCESS_CODE");
		Query q = this.em.createQuery("select b from SpmBuMapBlocked b where b.processCode = :processCode", SpmBuMapBlocked.class);
		q.setParameter("processCode", processCode);
		return (SpmBuMapBlocked) q.getSingleResult();
	}
}
