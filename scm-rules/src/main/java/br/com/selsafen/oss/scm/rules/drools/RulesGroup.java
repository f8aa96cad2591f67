/*
 * Holds a name and a list of ChangeSet entries; the package-private add methods append to that
 * list, and one builds the ChangeSet from a path and type.
 */
package br.com.selsafen.oss.scm.rules.drools;

import java.util.ArrayList;
import java.util.List;

public class RulesGroup {
	private String nome;
	private List<ChangeSet> changeSets = new ArrayList<ChangeSet>();
	
	void addChangeSet(ChangeSet changeSet) {
		this.changeSets.add(changeSet);
	}
	
	void addChangeSet(String path, ChangeSet.Type type) {
		addChangeSet(new ChangeSet(path, type));
	}
	
	public String getNome() {
		return nome;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}
	/**
	 * Returns the stored list itself, so changes made by a caller show up in this group.
	 */
	public List<ChangeSet> getChangeSets() {
		return changeSets;
	}
	public void setChangeSets(List<ChangeSet> changeSets) {
		this.changeSets = changeSets;
	}
}
