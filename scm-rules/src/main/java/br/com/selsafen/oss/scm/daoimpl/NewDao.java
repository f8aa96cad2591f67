/*
 * Holds one static EntityManager, opened from the GVTProjectPU unit when the class loads; persist
 * only clears that manager's persistence context, and main builds an instance and calls persist
 * once with null.
 */
package br.com.selsafen.oss.scm.daoimpl;

import br.com.selsafen.oss.scm.blockService.BlockServiceIn;
import br.com.selsafen.oss.scm.dao.GenericDao;

import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.persistence.Persistence;

public class NewDao<T> extends GenericDao<T> {
	
	@Inject
	private static EntityManager entityManager = Persistence.createEntityManagerFactory("GVTProjectPU").createEntityManager();

	static void persist(BlockServiceIn blockServiceIn) {
		
		entityManager.clear();
		
	}


	public static void main(String[] args) {
		
		GenericDao<?> save = new NewDao<Object>();
		
		NewDao.persist(null);

	}

}
