/*
 * Stand-in for the EJB container's invocation context: one call of a bean's method, handed to an
 * @AroundInvoke interceptor.
 */
package br.com.selsafen.oss.appserver;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import javax.interceptor.InvocationContext;

public class ContainerInvocation implements InvocationContext {

	private final Object target;
	private final Method method;
	private Object[] parameters;
	private final Map<String, Object> contextData = new HashMap<String, Object>();

	public ContainerInvocation(Object target, Method method, Object... parameters) {
		this.target = target;
		this.method = method;
		this.parameters = parameters;
	}

	public Object getTarget() {
		return target;
	}

	public Object getTimer() {
		return null;
	}

	public Method getMethod() {
		return method;
	}

	public Constructor<?> getConstructor() {
		return null;
	}

	public Object[] getParameters() {
		return parameters;
	}

	public void setParameters(Object[] parameters) {
		this.parameters = parameters;
	}

	public Map<String, Object> getContextData() {
		return contextData;
	}

	/** Calls the bean's method; its own exception comes wrapped in InvocationTargetException. */
	public Object proceed() throws Exception {
		return method.invoke(target, parameters);
	}
}
