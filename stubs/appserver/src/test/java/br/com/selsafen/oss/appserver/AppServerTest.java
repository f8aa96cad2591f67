package br.com.selsafen.oss.appserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.selsafen.oss.scm.blockService.BlockServiceIn;
import br.com.selsafen.util.handler.AuthenticationHandlerConstants;
import br.com.selsafen.util.handler.ServiceAuthenticationSOAPHandler;

import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.xml.bind.JAXBContext;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPMessageContext;
import javax.xml.ws.soap.SOAPFaultException;

import org.h2.tools.RunScript;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The block-service client example through the real authentication and logging handlers, the
 * order-publication stand-in and the queues to the message-driven beans.
 */
public class AppServerTest {

	private static final File EXAMPLES = new File("../../examples");
	private static final EntityManagerFactory EMF = Persistence.createEntityManagerFactory("GVTProjectPU");
	private static AppServer server;
	private static String address;

	@BeforeClass
	public static void start() throws Exception {
		// InventoryData reads the file this property names on every call, and answers with an
		// empty inventory while the property is unset.
		System.setProperty("inventory.file", new File(EXAMPLES, "inventory.xml").getPath());
		try (ServerSocket socket = new ServerSocket(0)) {
			address = "http://127.0.0.1:" + socket.getLocalPort() + "/ServiceBlockageManagement";
		}
		// The queues live in the embedded, non-persistent ActiveMQ broker that AppServer.start
		// creates, not in Oracle AQ, so any message still queued is lost when stop() runs.
		server = AppServer.start(address);
		try (Connection c = connect()) {
			RunScript.execute(c, new FileReader(new File(EXAMPLES, "reference-data.sql")));
		}
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	@Before
	public void clean() throws Exception {
		try (Connection c = connect()) {
			for (String table : Arrays.asList("SPM_BU_REQUEST", "SPM_BU_DAILY_CONTRACT", "SPM_BU_AUDIT_BAM", "SPM_BU_DISCARD")) {
				c.createStatement().executeUpdate("DELETE FROM SPM_OWNER." + table);
			}
		}
		EMF.getCache().evictAll();
	}

	private static Connection connect() throws Exception {
		return DriverManager.getConnection((String) EMF.createEntityManager().getProperties().get("javax.persistence.jdbc.url"), "sa", "");
	}

	private static List<String> column(String sql) throws Exception {
		List<String> values = new ArrayList<String>();
		try (Connection c = connect(); ResultSet rs = c.createStatement().executeQuery(sql)) {
			while (rs.next()) {
				values.add(rs.getString(1));
			}
		}
		return values;
	}

	/** The audit statuses once the bean has written its closing rows (or after 20 s). */
	private static List<String> auditedStatuses(int rows) throws Exception {
		// blockService returns as soon as OrderPublication has sent the message, before the bean's
		// JMS listener has run, so the audit rows are polled every 100 ms for up to 20 s, and
		// fewer rows than asked for may come back.
		long end = System.currentTimeMillis() + 20000;
		List<String> statuses = column("SELECT STATUS FROM SPM_OWNER.SPM_BU_AUDIT_BAM ORDER BY ID");
		while (statuses.size() < rows && System.currentTimeMillis() < end) {
			Thread.sleep(100);
			statuses = column("SELECT STATUS FROM SPM_OWNER.SPM_BU_AUDIT_BAM ORDER BY ID");
		}
		return statuses;
	}

	private static BlockServiceIn example(String file) throws Exception {
		return (BlockServiceIn) JAXBContext.newInstance(BlockServiceIn.class).createUnmarshaller().unmarshal(new File(EXAMPLES, file));
	}

	@Test
	public void wrongPasswordIsRefusedAndTheRightOneReachesTheAsyncQueue() throws Exception {
		try {
			ClientExample.blockService(address, example("blockServiceIn.xml"), "demouser", "errada");
			fail("a wrong password must be refused");
		} catch (SOAPFaultException expected) {
			assertTrue(expected.getMessage().contains("Could not authenticate"));
		}
		assertNotNull(ClientExample.blockService(address, example("blockServiceIn.xml"), "demouser", "password-placeholder"));

		assertEquals(Arrays.asList("Entrando na classe AsyncQueueMDB", "Entrando na classe AsyncQueueMDB"), auditedStatuses(2));
		assertEquals(Arrays.asList("4133330000", "4133330000-013", "4133330000-050"),
				column("SELECT SERVICE_ID FROM SPM_OWNER.SPM_BU_REQUEST ORDER BY SERVICE_ID"));
	}

	@Test
	public void theAccountIsTheOneTheSettingsName() throws Exception {
		System.setProperty(AuthenticationHandlerConstants.AUTHN_PASSWORD_PROPERTY, "outra-senha");
		try {
			ClientExample.blockService(address, example("blockServiceIn.xml"), "demouser", "password-placeholder");
			fail("the built-in password must be refused once another is set");
		} catch (SOAPFaultException expected) {
			assertTrue(expected.getMessage().contains("Could not authenticate"));
		}
		try {
			assertNotNull(ClientExample.blockService(address, example("blockServiceIn.xml"), "demouser", "outra-senha"));
		} finally {
			System.clearProperty(AuthenticationHandlerConstants.AUTHN_PASSWORD_PROPERTY);
		}
		auditedStatuses(2);
	}

	@Test
	public void serviceHandlerLetsResponsesThrough() {
		final Map<String, Object> context = new HashMap<String, Object>();
		context.put(MessageContext.MESSAGE_OUTBOUND_PROPERTY, true);
		SOAPMessageContext response = (SOAPMessageContext) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {SOAPMessageContext.class}, (proxy, method, args) -> method.getName().equals("setScope") ? null : method.invoke(context, args));
		assertTrue(new ServiceAuthenticationSOAPHandler().handleMessage(response));
	}

	@Test
	public void priorityRequestReachesTheSyncQueue() throws Exception {
		ClientExample.blockService(address, example("blockServiceIn-priority.xml"), "demouser", "password-placeholder");
		assertEquals(Arrays.asList("Entrando na classe SyncQueueMDB", "Entrando na classe SyncQueueMDB"), auditedStatuses(2));
	}

	@Test
	public void envelopesAreLoggedInBothDirectionsFormatted() throws Exception {
		LogCapture log = new LogCapture("SPM_SCM_CATEGORY");
		try {
			ClientExample.blockService(address, example("blockServiceIn.xml"), "demouser", "password-placeholder");
		} finally {
			log.close();
		}
		boolean outbound = false;
		boolean inbound = false;
		for (String line : log.lines) {
			outbound |= line.startsWith("INFO \n#direction = outbound\n") && line.contains("\n  <S:Body>");
			inbound |= line.startsWith("INFO \n#direction = inbound\n") && line.contains("blockServiceOut");
		}
		assertTrue(log.lines.toString(), outbound && inbound);
		auditedStatuses(2);
	}
}
