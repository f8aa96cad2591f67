/*
 * Stateless generic data-access type over T; findById hands back the very value it is given.
 */
package br.com.selsafen.oss.scm.dao;

import javax.ejb.Stateless;

@Stateless
public class GenericDao<T> {
	 

	void persist(T t) {

	}

	void update(T o) {

	}

	void delete(T o) {

	}

	T findById(T string) { 
		return string;
	}
}
