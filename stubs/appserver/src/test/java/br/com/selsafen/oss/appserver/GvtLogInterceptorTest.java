package br.com.selsafen.oss.appserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.selsafen.util.WSLog;
import br.com.selsafen.util.interceptor.GvtLogInterceptor;
import br.com.selsafen.util.log.GvtLogConf;

import java.io.IOException;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * GvtLogInterceptor around a call, as the container stand-in applies it.
 */
public class GvtLogInterceptorTest {

	private LogCapture log;

	public static class Bean {
		@GvtLogConf(category = "TEST_LOG")
		public String echo(String text) {
			return text;
		}

		@GvtLogConf(category = "TEST_LOG")
		public String fail(String text) throws IOException {
			throw new IOException("falhou " + text);
		}
	}

	@Before
	public void capture() {
		Logger.getLogger("TEST_LOG").setLevel(Level.DEBUG);
		log = new LogCapture("TEST_LOG");
	}

	@After
	public void release() {
		log.close();
		WSLog.setMAX_SIZE(10000);
	}

	private static Object call(String method, String text) throws Exception {
		return new GvtLogInterceptor().log(new ContainerInvocation(new Bean(), Bean.class.getMethod(method, String.class), text));
	}

	@Test
	public void startAndStopCarryTheParametersAndTheResult() throws Exception {
		assertEquals("abc", call("echo", "abc"));
		assertEquals("DEBUG echo <START>: Object[][{abc}]", log.lines.get(0));
		assertTrue(log.lines.get(1).startsWith("DEBUG echo <TIME-OK>: "));
		assertEquals("DEBUG echo <STOP>: abc", log.lines.get(2));
	}

	@Test
	public void parametersPastTheMaximumAreCut() throws Exception {
		WSLog.setMAX_SIZE(10);
		call("echo", "abcdefghijklmnopqrstuvwxyz");
		assertEquals("DEBUG echo <START>: Object[][{ (...omitidos 28 caracteres...)", log.lines.get(0));
	}

	/**
	 * ContainerInvocation.proceed passes the bean's IOException on wrapped in
	 * InvocationTargetException, whereas an EJB container's InvocationContext.proceed throws it
	 * unwrapped; this test expects the IOException itself.
	 */
	@Test
	public void checkedExceptionIsLoggedAndRethrownAsDeclared() throws Exception {
		try {
			call("fail", "x");
			fail("must throw");
		} catch (IOException e) {
			assertEquals("falhou x", e.getMessage());
		}
		assertTrue(log.lines.get(1).startsWith("DEBUG fail <TIME-NOK>: "));
		assertEquals("ERROR fail <ERROR>: java.io.IOException: falhou x", log.lines.get(2));
		assertTrue(log.lines.get(3).startsWith("ERROR fail <ERROR>: input was: [Ljava.lang.Object;"));
	}
}
