/*
 * Runs whole block requests through ServiceConfigurationManagementBean.aplicarRegras and checks
 * the rows it leaves behind: requests to send, discards with their reasons, daily contracts and
 * audit statuses. Each test starts from emptied tables, an inventory file for LINE and a daily
 * limit of 10. It then seeds one mapping row, and sometimes a blocked, request or contract row,
 * before the call. The cases cover the -013 and -050 designators being dragged in by a partial
 * block, each basic check that discards a request, and whether a new block coexists with one the
 * service already holds.
 */
package br.com.selsafen.oss.scm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.selsafen.oss.scm.rules.ExecuteRule;
import br.com.selsafen.oss.scm.rules.util.Constantes;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * The drag, basic and coexistence rules as aplicarRegras runs them.
 */
public class ServiceConfigurationManagementBeanTest {

	/**
	 * The inventory file lists LINE with its -013, -050 and -099 designators, so expected service
	 * ids are built from it.
	 */
	private static final String LINE = "4133330000";

	@Before
	public void setUp() {
		Db.reset();
		Db.inventory(LINE);
		// A limit of 10 keeps the daily limit from discarding requests in tests that are not about
		// it.
		Db.limit(10);
	}

	private static void apply(String type, String scenario, String createdBy) {
		// Always contract C1 with a single service, LINE.
		new ServiceConfigurationManagementBean().aplicarRegras(Db.block(type, scenario, createdBy, "C1", LINE));
	}

	private static List<String> requests() {
		return Db.column("SELECT SERVICE_ID FROM SPM_OWNER.SPM_BU_REQUEST ORDER BY SERVICE_ID");
	}

	private static List<String> discards() {
		return Db.column("SELECT REASON FROM SPM_OWNER.SPM_BU_DISCARD");
	}

	@Test
	public void parcoBlockDragsTheAccessDesignatorsAndPassesEveryCheck() {
		Db.map("COB", "BLOQ", "BLO", "PARCO", "BLOQUEIO_PARCIAL");
		apply("BLOQ", "BLO", "COB");

		List<List<Object>> rows = Db.rows("SELECT SERVICE_ID, PROCESS_CODE, PROCESS_DESC, CREATED_BY, TECHNOLOGY, TECHNOLOGY_VOICE, TECHNOLOGY_VIDEO"
				+ " FROM SPM_OWNER.SPM_BU_REQUEST ORDER BY SERVICE_ID");
		// CREATED_BY holds the area's name from SPM_BU_AREA, not the code passed in. The voice
		// value TDM/MSAN is split between TECHNOLOGY and TECHNOLOGY_VOICE.
		assertEquals(Arrays.<Object>asList(LINE, "PARCO", "Desc PARCO", "Area COB", "TDM", "MSAN", null), rows.get(0));
		assertEquals(LINE + "-013", rows.get(1).get(0));
		assertEquals(Arrays.<Object>asList(LINE + "-050", "IPTV"), Arrays.asList(rows.get(2).get(0), rows.get(2).get(6)));
		assertEquals(3, rows.size());
		assertEquals(Collections.emptyList(), discards());
		// Three services are sent, but only one contract row is written for the request.
		assertEquals(1, Db.count("SPM_BU_DAILY_CONTRACT"));
	}

	@Test
	public void dragOfAnOrderWithTwoServicesSendsEachDesignatorOnce() {
		Db.map("COB", "BLOQ", "BLO", "PARCO", "BLOQUEIO_PARCIAL");
		// LINE-013 is both in the order and dragged in from the inventory, yet it must appear only
		// once.
		new ServiceConfigurationManagementBean().aplicarRegras(Db.block("BLOQ", "BLO", "COB", "C1", LINE, LINE + "-013"));
		assertEquals(Arrays.asList(LINE, LINE + "-013", LINE + "-050"), requests());
	}

	@Test
	public void dragWithTheInventoryDownFailsTheRequest() {
		Db.map("COB", "BLOQ", "BLO", "PARCO", "BLOQUEIO_PARCIAL");
		// Points lookups at a file that does not exist. setUp writes a fresh file before the next
		// test.
		System.setProperty("inventory.file", "target/sem-inventario.xml");
		try {
			apply("BLOQ", "BLO", "COB");
			fail("a failed designator lookup must fail the request");
		} catch (RuntimeException expected) {
		}
		// Nothing is written when the lookup fails.
		assertEquals(Collections.emptyList(), requests());
	}

	@Test
	public void blockOutsidePartialOrTotalDragsNothing() {
		Db.map("COB", "BLOQ", "BLO", "TOTPR", "BLOQUEIO_TOTAL");
		apply("BLOQ", "BLO", "COB");
		assertEquals(Arrays.asList(LINE), requests());
		assertEquals(Arrays.<Object>asList("TDM", "MSAN"), Db.rows("SELECT TECHNOLOGY, TECHNOLOGY_VOICE FROM SPM_OWNER.SPM_BU_REQUEST").get(0));
		// executeRegrasArrasto answers false for a total block, the case in which nothing is
		// dragged.
		assertFalse(new ExecuteRule().executeRegrasArrasto(Db.block("BLOQ", "BLO", "COB", "C1", LINE)));
	}

	@Test
	public void areaOtherThanTheMappingsIsDiscarded() {
		Db.map("COB", "BLOQ", "BLO", "PARCO", "BLOQUEIO_PARCIAL");
		apply("BLOQ", "BLO", "OUTRA");
		// One discard for each of the three services (LINE, -013 and -050), all with the area
		// mismatch reason.
		assertEquals(Collections.nCopies(3, Constantes.AREA_DESACORDO_COMANDO_INFORMADO), discards());
		assertEquals(Collections.emptyList(), requests());
	}

	@Test
	public void dailyLimitReachedIsDiscarded() {
		Db.map("COB", "BLOQ", "BLO", "TOTPR", "BLOQUEIO_TOTAL");
		// One contract is already counted today and the limit is 0, so the new contract C1 is over
		// the limit.
		Db.exec("INSERT INTO SPM_OWNER.SPM_BU_DAILY_CONTRACT (ID, CONTRACT, REQUEST_DATE) VALUES (-1, 'C0', SYSDATE)");
		Db.limit(0);
		apply("BLOQ", "BLO", "COB");
		assertEquals(Arrays.asList(Constantes.LIMITADOR_EXCEDIDO), discards());
		assertEquals(Collections.emptyList(), requests());
	}

	@Test
	public void contractAlreadyBlockedTodayIsDiscarded() {
		Db.map("COB", "BLOQ", "BLO", "TOTPR", "BLOQUEIO_TOTAL");
		// The same contract C1 was already sent today, so the request is discarded as already
		// sent.
		Db.exec("INSERT INTO SPM_OWNER.SPM_BU_DAILY_CONTRACT (ID, CONTRACT, REQUEST_DATE) VALUES (-1, 'C1', SYSDATE)");
		apply("BLOQ", "BLO", "COB");
		assertEquals(Arrays.asList(Constantes.BLOQUEIO_JA_ENVIADO), discards());
		assertEquals(Collections.emptyList(), requests());
	}

	@Test
	public void accessWithACommandInProcessIsDiscardedAndTheOthersGoOn() {
		Db.map("COB", "BLOQ", "BLO", "PARCO", "BLOQUEIO_PARCIAL");
		// A pending request for LINE-013 causes only that access to be discarded; LINE and
		// LINE-050 are still written.
		Db.exec("INSERT INTO SPM_OWNER.SPM_BU_REQUEST (REQUEST_ID, SERVICE_ID, PROCESS_CODE, PROCESS_DESC) VALUES (-1, ?, 'PARCO', 'Desc PARCO')", LINE + "-013");
		apply("BLOQ", "BLO", "COB");
		assertEquals(Arrays.asList(Constantes.COMANDO_EM_PROCESSAMENTO), discards());
		assertEquals(Arrays.asList(LINE, LINE + "-013", LINE + "-050"), requests());
		// The pending row is not duplicated: the table still has one row for LINE-013.
		assertEquals(1, Db.count("SPM_BU_REQUEST WHERE SERVICE_ID = '" + LINE + "-013'"));
	}

	@Test
	public void unblockOfABlockTheServiceDoesNotHoldIsDiscarded() {
		Db.map("COB", "BLOQ", "DES", "DESPA", "DESBLOQUEIO");
		// An unblock, process DESPA, for a service that holds no blockage.
		apply("BLOQ", "DES", "COB");
		assertEquals(Arrays.asList(Constantes.BLOQUEIO_NAO_EXISTE), discards());
		assertEquals(Collections.emptyList(), requests());
	}

	@Test
	public void blockTheServiceAlreadyHoldsDoesNotCoexist() {
		Db.map("COB", "BLOQ", "BLO", "PARCO", "BLOQUEIO_PARCIAL");
		// LINE already holds PARCO, the same process code the mapping yields.
		Db.blocked(LINE, "PARCO", "C1", null);
		apply("BLOQ", "BLO", "COB");
		assertEquals(Arrays.asList(Constantes.MENSAGEM_DESCARTE), discards());
		// Only LINE is dropped; the dragged designators hold no blockage and are sent.
		assertEquals(Arrays.asList(LINE + "-013", LINE + "-050"), requests());
		assertTrue(Db.column("SELECT STATUS FROM SPM_OWNER.SPM_BU_AUDIT_BAM").contains(Constantes.MENSAGEM_DESCARTE));
	}

	@Test
	public void blockBesideAnotherBlockCoexistsAndIsSent() {
		Db.map("COB", "BLOQ", "BLO", "TOTPR", "BLOQUEIO_TOTAL");
		// TOTCO is held and TOTPR is requested: different process codes, which the rules let
		// coexist.
		Db.blocked(LINE, "TOTCO", "C1", null);
		apply("BLOQ", "BLO", "COB");
		assertEquals(Collections.emptyList(), discards());
		assertEquals(Arrays.asList(LINE), requests());
		assertTrue(Db.column("SELECT STATUS FROM SPM_OWNER.SPM_BU_AUDIT_BAM").contains(Constantes.MENSAGEM_CONVIVE_ENVIA));
	}
}
