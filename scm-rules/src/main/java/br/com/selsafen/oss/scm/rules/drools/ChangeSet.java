package br.com.selsafen.oss.scm.rules.drools;

/**
 * One rule file of a group: where it is and what kind of file it is.
 */
public class ChangeSet {

	/**
	 * Kinds of rule file; the project's rules are all DRL files.
	 */
	public enum Type {
		DRL
	}

	private final String path;
	private final Type type;

	public ChangeSet(String path, Type type) {
		this.path = path;
		this.type = type;
	}
}
