/*
 * Exercises BlockageUnBlockageDAOImpl directly against seeded tables. It covers mapping lookups,
 * the block-area check, writing requests and daily contracts, the daily limit and contract checks,
 * request and blocked lookups, discards and object id lists. setUp leaves two mappings, COB for
 * BLOQ/BLO with PARCO and COB2 for BLOQ/DES with DESPA. The helpers build a bare request with only
 * a service id, and a ResultNaoEnviarBloqueio holding the services and blockage of a built
 * request.
 */
package br.com.selsafen.oss.scm.daoimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.selsafen.oss.scm.Db;
import br.com.selsafen.oss.scm.blockService.BlockServiceIn;
import br.com.selsafen.oss.scm.entity.SpmBuDailyContract;
import br.com.selsafen.oss.scm.entity.SpmBuRequest;
import br.com.selsafen.oss.scm.rules.result.ResultNaoEnviarBloqueio;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class BlockageUnBlockageDAOImplTest {

	/**
	 * JUnit 4 makes a new test instance per test method, so each test gets a fresh DAO.
	 */
	private final BlockageUnBlockageDAOImpl dao = new BlockageUnBlockageDAOImpl();

	@Before
	public void setUp() {
		Db.reset();
		Db.map("COB", "BLOQ", "BLO", "PARCO", "BLOQUEIO_PARCIAL");
		Db.map("COB2", "BLOQ", "DES", "DESPA", "DESBLOQUEIO");
	}

	private static SpmBuRequest request(String serviceId) {
		SpmBuRequest request = new SpmBuRequest();
		request.setServiceId(serviceId);
		return request;
	}

	private static ResultNaoEnviarBloqueio result(BlockServiceIn in) {
		ResultNaoEnviarBloqueio result = new ResultNaoEnviarBloqueio();
		result.setService(in.getService());
		result.setServiceBlockage(in.getServiceBlockage());
		return result;
	}

	@Test
	public void mappingIsNarrowedByScenarioOnlyForBloAndDes() {
		assertEquals("PARCO", dao.findSpmBuMapBlocked("BLOQ", "BLO").getProcessCode());
		assertEquals("DESPA", dao.findSpmBuMapBlocked("BLOQ", "DES").getProcessCode());
		// An unknown scenario is not narrowed, so either mapping of BLOQ may come back.
		assertTrue(Arrays.asList("PARCO", "DESPA").contains(dao.findSpmBuMapBlocked("BLOQ", "OUTRO").getProcessCode()));
		// With no match the result is still an object, carrying a null process code.
		assertNull(dao.findSpmBuMapBlocked("NADA", "BLO").getProcessCode());
		// The area comes from the mapping of type and scenario, COB2, whatever createdBy says.
		assertEquals("COB2", dao.validateBlockArea(result(Db.block("BLOQ", "DES", "X", "C1", "1"))));
	}

	@Test
	public void insertBlockageWritesOneRequestPerAccessAndTheDailyContract() {
		BlockServiceIn in = Db.block("BLOQ", "BLO", "COB", "C1", "4133330000");
		// Three accesses of one order give one request row each, plus a single daily contract for
		// C1.
		dao.insertBlockage(in, Arrays.asList(request("4133330000"), request("4133330000-013"), request("4133330000-050")));

		List<List<Object>> rows = Db.rows("SELECT SERVICE_ID, PROCESS_CODE, PROCESS_DESC, CREATED_BY, AREA_CODE, PRODUCT_TYPE, SERVICE_TYPE,"
				+ " QUEUE_TYPE, OBJECT_ID, COMMAND_TYPE FROM SPM_OWNER.SPM_BU_REQUEST ORDER BY SERVICE_ID");
		// Product and service type follow the designator: the plain line is VOZ and Linha
		// Telefônica, -013 is DADOS and Banda Larga, and -050 is TV and TV.
		assertEquals(Arrays.<Object>asList("4133330000", "PARCO", "Desc PARCO", "Area COB", "COB", "VOZ", "Linha Telefônica", "A", "C1", "BLO"), rows.get(0));
		assertEquals(Arrays.<Object>asList("DADOS", "Banda Larga"), rows.get(1).subList(5, 7));
		assertEquals(Arrays.<Object>asList("TV", "TV"), rows.get(2).subList(5, 7));
		assertEquals(Arrays.asList("C1"), Db.column("SELECT CONTRACT FROM SPM_OWNER.SPM_BU_DAILY_CONTRACT WHERE BLOCK_TYPE = 'BLOQ'"));
	}

	@Test
	public void insertBlockageFailureIsAudited() {
		// A request with no service id makes the write fail. The test expects neither table to
		// keep a row, and an audit status starting with Erro BU_REQUEST.
		dao.insertBlockage(Db.block("BLOQ", "BLO", "COB", "C1", "1"), Collections.singletonList(request(null)));

		assertEquals(0, Db.count("SPM_BU_REQUEST"));
		assertEquals(0, Db.count("SPM_BU_DAILY_CONTRACT"));
		assertTrue(Db.column("SELECT STATUS FROM SPM_OWNER.SPM_BU_AUDIT_BAM").get(0).startsWith("Erro BU_REQUEST"));
	}

	@Test
	public void dailyLimitCountsTodaysContracts() {
		Db.exec("INSERT INTO SPM_OWNER.SPM_BU_DAILY_CONTRACT (ID, CONTRACT, REQUEST_DATE) VALUES (-1, 'C0', SYSDATE)");
		// This row is two days old, so it is not counted; only C0 belongs to today.
		Db.exec("INSERT INTO SPM_OWNER.SPM_BU_DAILY_CONTRACT (ID, CONTRACT, REQUEST_DATE) VALUES (-2, 'C9', SYSDATE - 2)");
		ResultNaoEnviarBloqueio result = result(Db.block("BLOQ", "BLO", "COB", "C1", "1"));
		// With one contract today, a limit of 1 gives true and a limit of 0 gives false.
		Db.limit(1);
		assertTrue(dao.validateDailyLimit(result));
		Db.limit(0);
		assertFalse(dao.validateDailyLimit(result));
	}

	@Test
	public void contractIsBlockedOnceTodaysRowExists() {
		ResultNaoEnviarBloqueio result = result(Db.block("BLOQ", "BLO", "COB", "C1", "1", "2"));
		// There is no row for C1 yet, so the check gives false.
		assertFalse(dao.validateContract(result));
		SpmBuDailyContract contract = new SpmBuDailyContract();
		contract.setContract("C1");
		contract.setRequestDate(new Date());
		// The test gives the DAO its own entity manager before calling insertContract.
		dao.setEntityManager(javax.persistence.Persistence.createEntityManagerFactory("GVTProjectPU").createEntityManager());
		dao.insertContract(contract);
		assertTrue(dao.validateContract(result));
	}

	@Test
	public void requestAndBlockedLookups() {
		dao.insertBlockage(Db.block("BLOQ", "BLO", "COB", "C1", "L1"), Arrays.asList(request("L1")));
		SpmBuRequest pending = request("L1");
		pending.setCommandType("BLO");
		// Of the two pending requests, only L1, already written for BLOQ, comes back.
		assertEquals(Arrays.asList("L1"), dao.verifyBlockage(Arrays.asList(pending, request("L2")), "BLOQ"));
		// L1 is found under area COB, which wrote it today, but not under COB2.
		assertEquals("L1", dao.verifyDailyBlockage("COB", "L1"));
		assertNull(dao.verifyDailyBlockage("COB2", "L1"));

		Db.blocked("L3", "TOTCO", "C3", null);
		Db.blocked("L4", "OUTRO", "C4", null);
		// verifyBlocked finds L3 under TOTCO, but not L4 under OUTRO.
		assertEquals("L3", dao.verifyBlocked("L3"));
		assertNull(dao.verifyBlocked("L4"));
		// verificaClienteBloqueado is true for a process code L4 holds and false for one it does
		// not.
		assertTrue(dao.verificaClienteBloqueado("L4", "OUTRO"));
		assertFalse(dao.verificaClienteBloqueado("L4", "TOTCO"));
	}

	@Test
	public void discardAndObjectIds() {
		dao.insertDiscard("motivo", "<xml/>");
		assertEquals(Arrays.<Object>asList("motivo", "<xml/>"), Db.rows("SELECT REASON, DISCARDED_COMMAND FROM SPM_OWNER.SPM_BU_DISCARD").get(0));

		ResultNaoEnviarBloqueio result = result(Db.block("BLOQ", "BLO", "COB", "C1", "1", "2"));
		result.getService().get(1).setObjectID("C2");
		// Object ids become a quoted, comma-separated list in parentheses, as for an SQL IN
		// clause.
		assertEquals("('C1','C2')", dao.processObjectId(result));
	}
}
