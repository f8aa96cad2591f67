package br.com.selsafen.util.handler;

public interface AuthenticationHandlerConstants {

	/**
	 * Message-context keys from which the client handler reads the outbound user id and password.
	 */
	static final String REQUEST_USERID = "authn_userid";
	static final String REQUEST_PASSWORD = "authn_password";

	/**
	 * System properties with the account the service handler accepts.
	 */
	static final String AUTHN_USERID_PROPERTY = "authn.userid";
	static final String AUTHN_PASSWORD_PROPERTY = "authn.password";

	// SOAP Framework constants for the Soap Authentication Elements
	static final String AUTHN_PREFIX = "nsAuthn";
	static final String AUTHN_LNAME = "authnHeader";
	/**
	 * Both handlers build and match the header with this namespace and AUTHN_LNAME, so they must
	 * agree.
	 */
	static final String AUTHN_URI = "http://cardservice.handler.jaxws.company.com/authn";
	static final String AUTHN_STATUS = "authnStatus";

}
