/*
 * Calls RuleFlow's coexistence operations and DroolsHelper's list and table operations directly on
 * the database tables, and checks both their return values and the rows they leave. Before each
 * test, setUp rebuilds the data through Db with two mappings and fills the shared
 * ResultNaoEnviarBloqueio from one block request for contract C1 and designator L1. Each test then
 * adds its own blocked rows and request lists to that result.
 */
package br.com.selsafen.oss.scm.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import br.com.selsafen.oss.inventory.service.impl.GetAccountItems;
import br.com.selsafen.oss.inventory.service.impl.InventoryServiceLocator;
import br.com.selsafen.oss.scm.Db;
import br.com.selsafen.oss.scm.blockService.BlockServiceIn;
import br.com.selsafen.oss.scm.daoimpl.SpmBuBlockedDAOImpl;
import br.com.selsafen.oss.scm.entity.SpmBuBlocked;
import br.com.selsafen.oss.scm.entity.SpmBuRequest;
import br.com.selsafen.oss.scm.helper.DroolsHelper;
import br.com.selsafen.oss.scm.rules.drools.DroolsProperties;
import br.com.selsafen.oss.scm.rules.result.ResultNaoEnviarBloqueio;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * The coexistence operations called directly, on the real tables.
 */
public class RuleFlowTest {

	/**
	 * JUnit builds a new instance for each test, so each test starts with a fresh result that
	 * setUp only fills.
	 */
	private final ResultNaoEnviarBloqueio result = new ResultNaoEnviarBloqueio();

	@Before
	public void setUp() {
		Db.reset();
		// The request built below carries the codes COB, BLOQ and BLO, so it falls under this
		// mapping, as the PARCO code and BLOQUEIO_PARCIAL scenario expected by the substitui test
		// show. The second mapping gives the TOTCO code that the existing blocked rows use.
		Db.map("COB", "BLOQ", "BLO", "PARCO", "BLOQUEIO_PARCIAL");
		Db.map("PRE", "PREV", "BLO", "TOTCO", "BLOQUEIO_TOTAL");
		BlockServiceIn in = Db.block("BLOQ", "BLO", "COB", "C1", "L1");
		result.setService(in.getService());
		result.setServiceBlockage(in.getServiceBlockage());
		result.setBloqueio(in);
	}

	/**
	 * Only the service id is set; every other field stays null unless a test sets it.
	 */
	private static SpmBuRequest request(String serviceId) {
		SpmBuRequest request = new SpmBuRequest();
		request.setServiceId(serviceId);
		return request;
	}

	@Test
	public void substituiPersistsTheRequestAndLinksTheExistingBlock() throws Exception {
		Db.blocked("L1", "TOTCO", "C1", null);
		SpmBuRequest request = request("L1");
		// This is a resizable copy, because Arrays.asList alone gives a fixed-size list.
		List<SpmBuRequest> list = new ArrayList<SpmBuRequest>(Arrays.asList(request, request("L2")));

		new RuleFlow().substitui(request, "TOTCO", list, result);

		// Exactly one request row for L1 must carry PARCO, and the blocked row must now point to
		// that request's id.
		List<String> ids = Db.column("SELECT REQUEST_ID FROM SPM_OWNER.SPM_BU_REQUEST WHERE SERVICE_ID = 'L1' AND PROCESS_CODE = 'PARCO'");
		assertEquals(1, ids.size());
		assertEquals(ids, Db.column("SELECT REQUEST_ID FROM SPM_OWNER.SPM_BU_BLOCKED WHERE SERVICE_ID = 'L1'"));
		assertEquals("BLOQUEIO_PARCIAL", request.getBlockScenarioCoexist());
		// Only the request that was handled goes to the remove list; L2 stays out of it.
		assertEquals(Arrays.asList(request), result.getListRemove());
	}

	@Test
	public void substituiInventariaReplacesTheBlock() {
		Db.blocked("L1", "TOTCO", "C1", null);
		SpmBuBlocked existing = new SpmBuBlockedDAOImpl().getByDesignatorAndBlockage("L1", "TOTCO");
		SpmBuRequest request = request("L1");
		request.setProcessCode("PARCO");

		new RuleFlow().substituiInventaria(request, new ArrayList<SpmBuRequest>(Arrays.asList(request)), existing, result);

		// The existing TOTCO block on L1 must now carry the request's PARCO code, with one row
		// still.
		assertEquals(Arrays.asList("PARCO"), Db.column("SELECT PROCESS_CODE FROM SPM_OWNER.SPM_BU_BLOCKED WHERE SERVICE_ID = 'L1'"));
		assertEquals(1, result.getListRemove().size());
	}

	@Test
	public void enviaSubstituiReplacesTheCollectionBlockAndTakesThePreventionScenario() {
		Db.blocked("L1", "LDPAR", "C1", null);
		SpmBuBlocked cobranca = new SpmBuBlockedDAOImpl().getByDesignatorAndBlockage("L1", "LDPAR");
		SpmBuBlocked prevencao = new SpmBuBlocked();
		prevencao.setProcessCode("TOTCO");
		SpmBuRequest request = request("L1");
		request.setProcessCode("PARCO");
		request.setRequestId(5L);
		// This is a separate object that shares id 5 and service L1 with the request. It is the
		// one expected to receive the scenarios, so the match is not by object identity.
		SpmBuRequest same = request("L1");
		same.setRequestId(5L);

		new RuleFlow().enviaSubstitui(request, Arrays.asList(same, request("L2")), cobranca, prevencao);

		// The collection block LDPAR is replaced by PARCO. The prevention side's TOTCO code maps
		// to BLOQUEIO_TOTAL, which becomes the matched request's block scenario.
		assertEquals(Arrays.asList("PARCO"), Db.column("SELECT PROCESS_CODE FROM SPM_OWNER.SPM_BU_BLOCKED WHERE SERVICE_ID = 'L1'"));
		assertEquals("BLOQUEIO_TOTAL", same.getBlockScenario());
		assertEquals("DESBLOQUEIO", same.getBlockScenarioCoexist());
	}

	@Test
	public void helperOperationsOnTheRealTables() throws Exception {
		Db.inventory("L1");
		Db.blocked("L1", "TOTCO", "C1", null);
		result.setListaRequest(new ArrayList<SpmBuRequest>(Arrays.asList(request("L1"), request("L2"))));
		DroolsHelper helper = new DroolsHelper();
		// Only L1 has a blocked row, so only L1 is returned as blocked, and it is also written
		// once to the discard table.
		assertEquals(Arrays.asList("L1"), helper.verifyBlocked(result));
		assertEquals(1, Db.count("SPM_BU_DISCARD"));

		helper.sendBlockage(result);
		// sendBlockage persists both requests, L1 included.
		assertEquals(Arrays.asList("L1", "L2"), Db.column("SELECT SERVICE_ID FROM SPM_OWNER.SPM_BU_REQUEST ORDER BY SERVICE_ID"));
		assertEquals(Arrays.asList("L1", "L2"), helper.verifyDailyBlockage(result));

		GetAccountItems query = new GetAccountItems();
		query.setDesignator("L1");
		List<SpmBuRequest> designadores = new ArrayList<SpmBuRequest>();
		List<SpmBuRequest> invalidos = new ArrayList<SpmBuRequest>();
		helper.preencherDesignadores(new InventoryServiceLocator().getInventoryImplPort().getAccountItems(query), designadores, invalidos, "VOZ", "L1");
		// The inventory answer for L1 gives four items split between valid and invalid; the first
		// invalid one is L1-099.
		assertEquals(4, designadores.size() + invalidos.size());
		assertEquals("L1-099", invalidos.get(0).getServiceId());
		assertEquals("TDM", designadores.get(0).getTechnology());
	}

	/** Requests of contract C1. */
	private static List<SpmBuRequest> requests(String... serviceIds) {
		List<SpmBuRequest> requests = new ArrayList<SpmBuRequest>();
		for (String serviceId : serviceIds) {
			SpmBuRequest request = request(serviceId);
			request.setObjectId("C1");
			requests.add(request);
		}
		return requests;
	}

	/**
	 * Keeps the list's order, so assertions can compare positions.
	 */
	private static List<String> serviceIds(List<SpmBuRequest> requests) {
		List<String> ids = new ArrayList<String>();
		for (SpmBuRequest request : requests) {
			ids.add(request.getServiceId());
		}
		return ids;
	}

	@Test
	public void aggregatedDesignatorsAreAddedOnceWithTheirProductType() {
		Db.map("AGR", "TOTCO", "BLO", "TOTCO", "BLOQUEIO_TOTAL");
		result.getServiceBlockage().setBlockageType("TOTCO");
		result.setTipoBloqueio("BLO");
		result.setListaRequest(requests("L1", "L2"));
		// The aggregated designator L1-013 is on contract C1, like the main requests.
		result.setDesignadoresAssociados(requests("L1-013"));

		List<SpmBuRequest> list = new DroolsHelper().updateRequestListAgregados(result);
		// The aggregated designator is appended once, after the existing requests, and takes the
		// DADOS product type.
		assertEquals(Arrays.asList("L1", "L2", "L1-013"), serviceIds(list));
		assertEquals("DADOS", list.get(2).getProductType());
	}

	@Test
	public void listRemovalsCheckEveryRequest() {
		DroolsHelper helper = new DroolsHelper();
		result.setListaAcessosBloqueios(new ArrayList<String>());
		result.setListaAcessosConvivencia(new ArrayList<String>());
		// The invalid items are listed in reverse order, so a removal that stopped early or
		// matched only by position would leave L1 or L2 behind.
		result.setListaItensInvalidos(requests("L2", "L1"));
		result.setListaRequest(requests("L1", "L2", "L3"));
		assertEquals(Arrays.asList("L3"), serviceIds(helper.removeBlockageFromListDaily(result)));
		result.setListaRequest(requests("L1", "L2", "L3"));
		assertEquals(Arrays.asList("L3"), serviceIds(helper.removeBlockageFromListCoexist(result)));

		// Null access lists and then null associated designators must not make the removals fail.
		// The invalid items set earlier are still on result.
		result.setListaAcessosBloqueios(null);
		result.setListaAcessosConvivencia(null);
		result.setDesignadoresAssociados(requests("L2", "L1"));
		result.setListaRequest(requests("L1", "L2", "L3"));
		assertEquals(Arrays.asList("L3"), serviceIds(helper.removeBlockageFromListDaily(result)));
		result.setListaRequest(requests("L1", "L2", "L3"));
		assertEquals(Arrays.asList("L3"), serviceIds(helper.removeBlockageFromListCoexist(result)));
		result.setDesignadoresAssociados(null);
		assertEquals(Arrays.asList("L3"), serviceIds(helper.removeBlockageFromListCoexist(result)));

		List<SpmBuRequest> list = requests("L1", "L2", "L3");
		list.get(2).setObjectId("C2");
		result.setListaRequest(list);
		// The protected contract is written in lower case while the requests carry C1. The
		// expected result, where only L3 on C2 is kept, shows that the match ignores case.
		result.setListaContratosProtegidos(Arrays.asList("c1"));
		assertEquals(Arrays.asList("L3"), serviceIds(helper.removeContractFromList(result)));
	}

	@Test
	public void rulesSettingsAreRead() throws Exception {
		// Only checks that the scan interval is found in the rules settings.
		assertNotNull(DroolsProperties.getScanInterval());
	}
}
