/*
 * Feeds a block request straight into each queue message-driven bean and checks the rows it leaves
 * in the SPM_OWNER tables. Before each test, setUp resets and seeds the data through Db with one
 * designator, a limit and one mapping for the request's codes. Each test sends one message and
 * asserts on the tables.
 */
package br.com.selsafen.oss.scm.ejb;

import static org.junit.Assert.assertEquals;

import br.com.selsafen.oss.scm.Db;
import br.com.selsafen.oss.scm.rules.util.ServiceConfigurationUtil;

import java.util.Arrays;

import javax.ejb.EJBException;
import javax.jms.MessageListener;

import org.apache.activemq.command.ActiveMQTextMessage;
import org.junit.Before;
import org.junit.Test;

public class QueueMDBTest {

	@Before
	public void setUp() {
		Db.reset();
		Db.inventory("4133330000");
		Db.limit(10);
		Db.map("COB", "BLOQ", "BLO", "TOTPR", "BLOQUEIO_TOTAL");
	}

	/**
	 * Calls onMessage on the caller's thread with no broker, so the assertions that follow already
	 * see the bean's writes.
	 */
	private static void send(MessageListener mdb, String text) throws Exception {
		ActiveMQTextMessage message = new ActiveMQTextMessage();
		message.setText(text);
		mdb.onMessage(message);
	}

	private static String request() throws Exception {
		// Turns the BlockServiceIn built by Db.block for contract C1 and designator 4133330000
		// into the message's XML text.
		return ServiceConfigurationUtil.parseXML(Db.block("BLOQ", "BLO", "COB", "C1", "4133330000"));
	}

	@Test
	public void asyncQueueRequestIsAuditedRuledAndInserted() throws Exception {
		send(new AsyncQueueMDB(), request());
		// One message is expected to give two audit rows, both with the bean's entry status.
		assertEquals(Arrays.asList("Entrando na classe AsyncQueueMDB", "Entrando na classe AsyncQueueMDB"),
				Db.column("SELECT STATUS FROM SPM_OWNER.SPM_BU_AUDIT_BAM ORDER BY ID"));
		assertEquals(Arrays.asList("4133330000"), Db.column("SELECT SERVICE_ID FROM SPM_OWNER.SPM_BU_REQUEST"));
		assertEquals(1, Db.count("SPM_BU_DAILY_CONTRACT"));
	}

	@Test
	public void syncQueueRequestIsAuditedRuledAndInserted() throws Exception {
		send(new SyncQueueMDB(), request());
		assertEquals(2, Db.count("SPM_BU_AUDIT_BAM"));
		assertEquals(Arrays.asList("4133330000"), Db.column("SELECT SERVICE_ID FROM SPM_OWNER.SPM_BU_REQUEST"));
	}

	@Test
	public void emptyTextDoesNothing() throws Exception {
		// Empty text must leave no audit rows and no contract rows.
		send(new AsyncQueueMDB(), "");
		assertEquals(0, Db.count("SPM_BU_AUDIT_BAM"));
		assertEquals(0, Db.count("SPM_BU_DAILY_CONTRACT"));
	}

	/**
	 * An unclosed root element makes the sync bean fail with EJBException.
	 */
	@Test(expected = EJBException.class)
	public void badXmlThrows() throws Exception {
		send(new SyncQueueMDB(), "<blockServiceIn>");
	}
}
