/*
 * Checks the smaller DAOs against the tables through Db. It covers SpmBuBlockedDAOImpl lookups and
 * writes, the request sequence, request and history inserts, mapping lookups, the audit insert,
 * and that NewDao.main returns. Each test starts from emptied tables and seeds only what it reads.
 */
package br.com.selsafen.oss.scm.daoimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.selsafen.oss.scm.Db;
import br.com.selsafen.oss.scm.blockService.BlockServiceIn;
import br.com.selsafen.oss.scm.entity.SpmBuBlocked;
import br.com.selsafen.oss.scm.entity.SpmBuHistory;
import br.com.selsafen.oss.scm.entity.SpmBuRequest;

import java.util.Arrays;
import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.PersistenceException;

import org.junit.Before;
import org.junit.Test;

public class StoreDaoTest {

	@Before
	public void setUp() {
		Db.reset();
	}

	@Test
	public void blockedLookupsAndWrites() {
		// L1 holds two blockages, PARCO with request 7 and TOTCO with none; L2 holds PARCO.
		Db.blocked("L1", "PARCO", "C1", 7L);
		Db.blocked("L1", "TOTCO", "C1", null);
		Db.blocked("L2", "PARCO", "C2", null);
		SpmBuBlockedDAOImpl dao = new SpmBuBlockedDAOImpl();

		assertEquals(3, dao.getAllSpmBuBlocked().size());
		assertEquals(2, dao.getByDesignator("L1").size());
		assertEquals("L2", dao.getByContract("C2").get(0).getServiceId());
		assertEquals(Long.valueOf(7), dao.getByDesignatorAndBlockage("L1", "PARCO").getRequestId());
		// No row for that pair gives null, not an exception.
		assertNull(dao.getByDesignatorAndBlockage("L1", "LDPAR"));
		List<SpmBuBlocked> found = dao.findByDesignatorAndBlockage("L1", "TOTCO");
		assertEquals("C1", found.get(0).getObjectId());

		SpmBuBlocked blocked = new SpmBuBlocked();
		blocked.setObjectId("C1");
		blocked.setRequestId(42L);
		// The blocked row carries only an object id and a request id. The test expects REQUEST_ID
		// to become 42 on both C1 rows while the C2 row keeps null, so this acts on the rows of
		// that object id and adds no row.
		dao.insertSpmBuBlocked(blocked);
		assertEquals(Arrays.asList("42", "42", null), Db.column("SELECT REQUEST_ID FROM SPM_OWNER.SPM_BU_BLOCKED ORDER BY SERVICE_ID, PROCESS_CODE"));

		SpmBuBlocked novo = new SpmBuBlocked();
		novo.setServiceId("L3");
		novo.setProcessCode("LDPAR");
		dao.persist(novo);
		// Removes through a second DAO instance the row found by the first.
		new SpmBuBlockedDAOImpl().remove(dao.getByDesignatorAndBlockage("L2", "PARCO"));
		assertEquals(Arrays.asList("L1", "L1", "L3"), Db.column("SELECT SERVICE_ID FROM SPM_OWNER.SPM_BU_BLOCKED ORDER BY SERVICE_ID"));
	}

	@Test
	public void aFailedRequestWriteReachesTheCaller() {
		// Row -1 already exists, so writing another request under that id must fail with a
		// PersistenceException that reaches the test.
		Db.exec("INSERT INTO SPM_OWNER.SPM_BU_REQUEST (REQUEST_ID, SERVICE_ID) VALUES (-1, 'L1')");
		SpmBuRequest request = new SpmBuRequest();
		request.setRequestId(-1L);
		request.setServiceId("L2");
		try {
			new SpmBuBlockedDAOImpl().insertSpmBuRequest(request);
			fail("a request under a used id must not pass as written");
		} catch (PersistenceException expected) {
		}
	}

	@Test
	public void requestsHistoryAndSequence() {
		SpmBuRequestDAO<Object> requests = new SpmBuRequestDAO<Object>();
		Long first = requests.getSequenceNextVal();
		// Two calls must give different values.
		assertNotEquals(first, requests.getSequenceNextVal());

		SpmBuRequest request = new SpmBuRequest();
		request.setServiceId("L1");
		requests.persist(request);
		SpmBuRequest other = new SpmBuRequest();
		other.setServiceId("L2");
		new SpmBuBlockedDAOImpl().insertSpmBuRequest(other);
		// Both writes land, L1 before L2 in the order of their request ids.
		assertEquals(Arrays.asList("L1", "L2"), Db.column("SELECT SERVICE_ID FROM SPM_OWNER.SPM_BU_REQUEST ORDER BY REQUEST_ID"));

		SpmBuHistory history = new SpmBuHistory();
		history.setServiceId("L1");
		history.setProcessCode("PARCO");
		new SpmBuHistoryDAO().persist(history);
		assertEquals(Arrays.<Object>asList("L1", "PARCO"), Db.rows("SELECT SERVICE_ID, PROCESS_CODE FROM SPM_OWNER.SPM_BU_HISTORY").get(0));
	}

	@Test
	public void mappingLookups() {
		Db.map("COB", "BLOQ", "BLO", "PARCO", "BLOQUEIO_PARCIAL");
		SpmBuMapBlockedDAO dao = new SpmBuMapBlockedDAO();
		assertEquals(1, dao.getAllSpmBuBlocked().size());
		assertEquals("COB", dao.getSpmBuBlockedByOldTypeCode("BLOQ").getAreaCode());
		assertEquals("BLOQUEIO_PARCIAL", dao.getSpmBuBlockedByProcessCode("PARCO").getBlockScenario());
		try {
			// For an unknown process code the DAO throws NoResultException. The test returns in
			// the catch block, so the AssertionError after it runs only when nothing was thrown.
			dao.getSpmBuBlockedByProcessCode("TOTCO");
		} catch (NoResultException expected) {
			return;
		}
		throw new AssertionError("no mapping must throw");
	}

	@Test
	public void auditWritesOneRowPerServiceWithTheSameXml() {
		BlockServiceIn in = Db.block("BLOQ", "BLO", "COB", "C1", "L1", "L1-013");
		in.getService().get(0).setStatus("Entrando");
		// One audit row per service. Both rows carry the same request XML, and it holds every
		// service id.
		new AuditBamDAOImpl().insertAuditBam(in);

		List<List<Object>> rows = Db.rows("SELECT SERVICE_ID, OBJECT_ID, BLOCKAGE_TYPE, STATUS, REQUEST_XML FROM SPM_OWNER.SPM_BU_AUDIT_BAM ORDER BY ID");
		assertEquals(2, rows.size());
		// The status set on the first service is stored on that service's row only.
		assertEquals(Arrays.<Object>asList("L1", "C1", "BLOQ", "Entrando"), rows.get(0).subList(0, 4));
		assertEquals("L1-013", rows.get(1).get(0));
		assertEquals(rows.get(0).get(4), rows.get(1).get(4));
		assertTrue(((String) rows.get(0).get(4)).contains("L1-013"));
	}

	@Test
	public void newDaoMainEnds() {
		// Passes when main returns without throwing.
		NewDao.main(new String[0]);
	}
}
