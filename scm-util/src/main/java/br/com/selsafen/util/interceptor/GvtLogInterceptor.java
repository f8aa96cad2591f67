package br.com.selsafen.util.interceptor;

import br.com.selsafen.util.WSLog;
import br.com.selsafen.util.log.GvtLogConf;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;

import org.apache.log4j.Logger;

/**
 * Classe responsavel por fazer a captura e interceptacao de dados no momento da execucao dos metodos
 */
public class GvtLogInterceptor {

	/**
	 * Recebe todos os atributos do metodo a ser interceptado
	 * @param ctx Descreve um invoke de um metodo
	 */
	@AroundInvoke
	public Object log(InvocationContext ctx) throws Exception {
		// The timer starts before the logger is built, so the reported time includes the START
		// log.
		long start = System.currentTimeMillis();

		WSLog wsLog = new WSLog(Logger.getLogger(getCategory(ctx)));
		
		String methodName = ctx.getMethod().getName();
		wsLog.start(methodName, ctx.getParameters());
		
		Object proceed = null;
		try{
			proceed = ctx.proceed();
			wsLog.timeSuccess(methodName, (System.currentTimeMillis()-start));
			wsLog.stop(methodName, proceed);
			return proceed;
		}
		catch (Throwable e) {
			wsLog.timeFailure(methodName, (System.currentTimeMillis()-start));
			// The target's own exception is reported rather than the reflective wrapper.
			Throwable cause = (e instanceof InvocationTargetException ? ((InvocationTargetException)e).getCause() : e);
			// Errors and other non-Exception throwables are wrapped so that both the error log and
			// the rethrow work with Exception.
			if(!(cause instanceof Exception)) {
				cause = new RuntimeException("Invocacao gerou erro: " + cause, cause);
			}
			
			wsLog.error(methodName, ctx.getParameters(), cause);
			
			// Exceptions are rethrown unchanged, so callers receive the checked ones they declare.
			if(cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			else {
				throw (Exception) cause;
			}
		}
	}
	
	/**
	 * Extrai a categoria de log de acordo com a anotacao GvtLogConf se presente. Do contrário
	 * a categoria será definida pela classe do bean interceptado.
	 * @param ctx contexto de invocacao do metodo
	 * @return categoria do logger
	 */
	private String getCategory(InvocationContext ctx) {
		Method method = ctx.getMethod();
		// A GvtLogConf category on the method takes precedence. Otherwise the category is the
		// runtime class name of the target bean.
		if(method.getAnnotations() != null && method.getAnnotations().length != 0) {
			if(method.isAnnotationPresent(GvtLogConf.class)) {
				return method.getAnnotation(GvtLogConf.class).category();			
			}
			else {
				return ctx.getTarget().getClass().getName();
			}
		}
		else {
			return ctx.getTarget().getClass().getName();
		}
	}

}
