/*
 * Test helper that reaches the database behind the persistence unit over plain JDBC and builds
 * block requests. Tests call reset first, which empties the ten SPM_BU tables and evicts the
 * shared entity cache. They then seed mapping, blocked and limit rows and point inventory lookups
 * at a generated XML file. Each exec and rows call opens and closes its own connection, and each
 * statement commits on its own under JDBC's default auto-commit.
 */
package br.com.selsafen.oss.scm;

import br.com.selsafen.oss.scm.blockService.BlockServiceIn;
import br.com.selsafen.oss.scm.blockService.CustomerFacingServiceAtomic;
import br.com.selsafen.oss.scm.blockService.ServiceBlockage;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

/**
 * Test helper: plain JDBC on the GVTProjectPU database, and block requests as the queues carry them.
 */
public final class Db {

	/**
	 * reset deletes these tables in this order.
	 */
	private static final String[] TABLES = {"SPM_BU_REQUEST", "SPM_BU_MAP_BLOCKED", "SPM_BU_BLOCKED", "SPM_BU_PROCESS_DESC",
			"SPM_BU_AREA", "SPM_BU_DAILY_CONTRACT", "SPM_BU_DISCARD", "SPM_BU_HISTORY", "SPM_BU_AUDIT_BAM", "SPM_BU_BLOCK_LIMIT"};

	/**
	 * Created once per test run. connect reads the JDBC URL from it, so the helper reaches the
	 * same database as the code under test.
	 */
	private static final EntityManagerFactory EMF = Persistence.createEntityManagerFactory("GVTProjectPU");

	private Db() {
	}

	/** Empties every table and the unit's shared cache. */
	public static void reset() {
		for (String table : TABLES) {
			exec("DELETE FROM SPM_OWNER." + table);
		}
		// Evicting the second-level cache keeps entities loaded before the deletes from being
		// served to the next test.
		EMF.getCache().evictAll();
	}

	public static void exec(String sql, Object... params) {
		try (Connection c = connect(); PreparedStatement ps = prepare(c, sql, params)) {
			ps.executeUpdate();
		} catch (SQLException e) {
			// Checked SQL errors become unchecked, so test code need not declare them.
			throw new IllegalStateException(e);
		}
	}

	/** The rows of a query, each as its column values. */
	public static List<List<Object>> rows(String sql, Object... params) {
		List<List<Object>> rows = new ArrayList<List<Object>>();
		try (Connection c = connect(); PreparedStatement ps = prepare(c, sql, params); ResultSet rs = ps.executeQuery()) {
			while (rs.next()) {
				List<Object> row = new ArrayList<Object>();
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
					Object value = rs.getObject(i);
					// Clob values are read as String, so rows compare by content with plain
					// strings in assertions.
					row.add(value instanceof java.sql.Clob ? rs.getString(i) : value);
				}
				rows.add(row);
			}
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
		return rows;
	}

	/** The values of one column, as text. */
	public static List<String> column(String sql, Object... params) {
		List<String> values = new ArrayList<String>();
		for (List<Object> row : rows(sql, params)) {
			// A null value stays null instead of becoming the text null; only the first column of
			// each row is kept.
			values.add(row.get(0) == null ? null : row.get(0).toString());
		}
		return values;
	}

	public static int count(String table) {
		// COUNT(*) comes back as one row with one value, and parsing its text gives the int. The
		// table argument is pasted into the SQL, so a caller can append a WHERE clause, as one
		// test does.
		return Integer.parseInt(column("SELECT COUNT(*) FROM SPM_OWNER." + table).get(0));
	}

	/** A mapping row with its process description and the area's name. */
	public static void map(String area, String oldType, String newType, String processCode, String scenario) {
		// Seeds the mapping row. MERGE on ID then adds or replaces the description "Desc <code>"
		// and the area name "Area <area>", so calling map twice with the same code or area does
		// not fail on a duplicate key.
		exec("INSERT INTO SPM_OWNER.SPM_BU_MAP_BLOCKED (AREA_CODE, OLD_TYPE_CODE, NEW_TYPE_CODE, PROCESS_CODE, BLOCK_SCENARIO) VALUES (?, ?, ?, ?, ?)",
				area, oldType, newType, processCode, scenario);
		exec("MERGE INTO SPM_OWNER.SPM_BU_PROCESS_DESC KEY (ID) VALUES (?, ?)", processCode, "Desc " + processCode);
		exec("MERGE INTO SPM_OWNER.SPM_BU_AREA KEY (ID) VALUES (?, ?)", area, "Area " + area);
	}

	public static void blocked(String serviceId, String processCode, String objectId, Long requestId) {
		// The database sets CREATION_DATE to the current date; requestId may be null.
		exec("INSERT INTO SPM_OWNER.SPM_BU_BLOCKED (SERVICE_ID, PROCESS_CODE, OBJECT_ID, REQUEST_ID, CREATION_DATE) VALUES (?, ?, ?, ?, SYSDATE)",
				serviceId, processCode, objectId, requestId);
	}

	/** Sets today's daily limit of blocked contracts. */
	public static void limit(int total) {
		// Removes any earlier limit, so only one limit row is left.
		exec("DELETE FROM SPM_OWNER.SPM_BU_BLOCK_LIMIT");
		// TO_CHAR(SYSDATE, 'd') gives today's day-of-week number, so the limit applies on whatever
		// day the test runs.
		exec("INSERT INTO SPM_OWNER.SPM_BU_BLOCK_LIMIT (WEEK_DAY_SQL, BLO_CONTRACT_TOTAL) VALUES (TO_CHAR(SYSDATE, 'd'), ?)", total);
	}

	public static BlockServiceIn block(String type, String scenario, String createdBy, String objectId, String... serviceIds) {
		// Adds one service entry per service id, all sharing objectId; the blockage part below is
		// common to the whole request.
		BlockServiceIn in = new BlockServiceIn();
		for (String serviceId : serviceIds) {
			CustomerFacingServiceAtomic service = new CustomerFacingServiceAtomic();
			service.setObjectID(objectId);
			service.setServiceId(serviceId);
			in.getService().add(service);
		}
		ServiceBlockage blockage = new ServiceBlockage();
		blockage.setBlockageType(type);
		blockage.setBlockageScenario(scenario);
		blockage.setCreatedBy(createdBy);
		// Requester COBRANCA, trigger SPM and no priority are fixed for every request the tests
		// build.
		blockage.setRequestedBy("COBRANCA");
		blockage.setTriggeredBy("SPM");
		blockage.setPriority(false);
		in.setServiceBlockage(blockage);
		return in;
	}

	/**
	 * Points the inventory stand-in at a file where the access of the line holds it, its -013 and -050
	 * designators and one cancelled designator, beside an access with none.
	 */
	public static void inventory(String line) {
		// The item whose designator is the line carries TecnologiaVoz TDM/MSAN, and the -050 item
		// carries TecnologiaTV IPTV. The -099 item has status 0, and the VAZIO item lies outside
		// the access item. Tests expect the line, -013 and -050 to be sent.
		String xml = "<inventory><account><address><item status=\"2\"><designator value=\"VAZIO-" + line + "\"/></item>"
				+ "<item status=\"2\"><designator value=\"ACC-" + line + "\"/>"
				+ "<item status=\"2\"><designator value=\"" + line + "\"/><param name=\"TecnologiaVoz\" value=\"TDM/MSAN\"/></item>"
				+ "<item status=\"2\"><designator value=\"" + line + "-013\"/></item>"
				+ "<item status=\"2\"><designator value=\"" + line + "-050\"/><param name=\"TecnologiaTV\" value=\"IPTV\"/></item>"
				+ "<item status=\"0\"><designator value=\"" + line + "-099\"/></item>"
				+ "</item></address></account></inventory>";
		try {
			java.nio.file.Path file = java.nio.file.Paths.get("target", "inventory-test.xml");
			// The file is written under target, so each run replaces it. Tests also set
			// inventory.file to a file that does not exist, to make lookups fail.
			java.nio.file.Files.write(file, xml.getBytes("UTF-8"));
			System.setProperty("inventory.file", file.toString());
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Connection connect() throws SQLException {
		// Each call opens a new entity manager only to read the configured JDBC URL from its
		// properties.
		return DriverManager.getConnection((String) EMF.createEntityManager().getProperties().get("javax.persistence.jdbc.url"), "sa", "");
	}

	private static PreparedStatement prepare(Connection c, String sql, Object... params) throws SQLException {
		PreparedStatement ps = c.prepareStatement(sql);
		for (int i = 0; i < params.length; i++) {
			// JDBC parameters are numbered from 1, hence i + 1.
			ps.setObject(i + 1, params[i]);
		}
		return ps;
	}
}
