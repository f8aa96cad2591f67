package br.com.selsafen.oss.scm.exception;

/**
 * Raised when a rule flow step cannot be completed.
 */
public class DroolsException extends Exception {

	private static final long serialVersionUID = 1L;

	public DroolsException(String message) {
		super(message);
	}

	public DroolsException(String message, Throwable cause) {
		super(message, cause);
	}
}
