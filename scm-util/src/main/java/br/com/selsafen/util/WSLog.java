package br.com.selsafen.util;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.apache.log4j.Logger;

/**
 * Classe responsavel por facilitar o log dos metodos da aplicacao, 
 * com rastreamento simples de chamados remotos e gerenciamento de log com tamanho de parametros 
 */
public class WSLog {
	
	/**
	 * Tamanho maximo de log de parametros de um metodo (0 = sem limite)
	 */
	private static int MAX_SIZE = 10000;
	
	/**
	 * Mascara/Ferramenta de saida de log 
	 */
	private static ToStringStyle gvtStringStyle = new GvtStringStyle();
	
	/**
	 * Log4j a ser utilizada para impressao e escrita de logs
	 */
	private Logger logger;
	
	/**
	 * Construtor da classe WSLog
	 * @param logger - Instancia da classe Logger para configuracao da classe 
	 */
	public WSLog(Logger logger) {
		this.logger = logger;
	}
	
	/**
	 * Execucao do inicio do metodo 
	 * @param methodName - Nome do metodo a ser rastreado
	 * @param input - Parametros que serao emitidos na execucao do metodo
	 */
	public void start(String methodName, Object input) {
		doDebugLog("START", methodName, input);
	}
	
	/**
	 * Execucao da finalizacao do metodo 
	 * @param methodName - Nome do metodo a ser rastreado
	 * @param output - Parametros de retorno de saida na finalicazao do metodo
	 */
	public void stop(String methodName, Object output) {
		doDebugLog("STOP", methodName, output);
	}
	
	/**
	 * Execucao do erro ao executar o metodo 
	 * @param methodName - Nome do metodo a ser rastreado
	 * @param input - Parametros que serao emitidos na execucao do metodo
	 */
	public void error(String methodName, Object input, Throwable exception) {
			String errorPrefix = methodName + " <ERROR>: ";
			String exceptionDesc = (exception != null ? exception.toString() : "<no exception>");
			// The first line carries the stack trace when an exception is given; with "<no
			// exception>" none is printed.
			logger.error(errorPrefix + exceptionDesc, exception);
			// The input uses its own toString here, so neither the reflection style nor MAX_SIZE
			// applies, and it is logged at ERROR whatever the DEBUG setting.
			logger.error(errorPrefix + "input was: " + input);
	}
	
	/**
	 * Execucao do tempo atraves de uma chamada remota do metodo 
	 * @param methodName - Nome do metodo a ser rastreado
	 * @param executionTimeInMillis - Tempo em milisegundos em que o 
	 * metodo executou com sucesso
	 */
	public void timeSuccess(String methodName, long executionTimeInMillis) {
			logger.debug(methodName + " <TIME-OK>: " + executionTimeInMillis + " ms");
	}
	
	/**
	 * Execucao do tempo atraves de uma chamada remota do metodo 
	 * @param methodName - Nome do metodo a ser rastreado
	 * @param executionTimeInMillis - Tempo em milisegundos em que o 
	 * metodo executou mal sucedido
	 */
	public void timeFailure(String methodName, long executionTimeInMillis) {
			logger.debug(methodName + " <TIME-NOK>: " + executionTimeInMillis + " ms");
	}
	
	/**
	 * Passos anteriores a chamada da execucao do metodo UTILIZADOS ESTRITAMENTE PARA DEBUG
	 * @param label - Label de utilizacao
	 * @param methodName - Nome do metodo a ser chamado
	 * @param object - Objetos entrada/saida
	 */
	private void doDebugLog(String label, String methodName, Object object) {
		// The object is converted to text only when DEBUG is enabled, so the reflective toString
		// cost is not paid otherwise.
		if(logger.isDebugEnabled()) {
			String msg;
			if(object != null) {
				String toString;
				// Strings are logged as they are; any other object, including the parameter array
				// from the interceptor, goes through reflection with GvtStringStyle.
				if(!(object instanceof String)) {
					toString = ReflectionToStringBuilder.toString(object, gvtStringStyle);
				}
				else {
					toString = object.toString();
				}
				// Only zero turns off the limit. Example: with MAX_SIZE 10000 and a
				// 10500-character text, the first 10000 are kept and the note reports 500 omitted.
				// A negative value makes substring throw.
				if(MAX_SIZE != 0 && toString.length() > MAX_SIZE) {
					msg = toString.substring(0, MAX_SIZE) + " (...omitidos " + (toString.length() - MAX_SIZE) + " caracteres...)";
				}
				else {
					msg = toString;
				}
			}
			else {
				// A null object is logged as the text "null".
				msg = null;
			}
			logger.debug(methodName + " <" + label + ">: " + msg);
		}
	}
	
	public Logger getLogger() {
		return logger;
	}

	/**
	 * @return the mAX_SIZE
	 */
	public static int getMAX_SIZE() {
		return MAX_SIZE;
	}

	/**
	 * @param max_size the mAX_SIZE to set
	 */
	public static void setMAX_SIZE(int max_size) {
		// The limit is static, so changing it affects every WSLog instance.
		MAX_SIZE = max_size;
	}
	
}
