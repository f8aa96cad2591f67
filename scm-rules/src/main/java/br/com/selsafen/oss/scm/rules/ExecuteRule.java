package br.com.selsafen.oss.scm.rules;

import br.com.selsafen.oss.scm.blockService.BlockServiceIn;
import br.com.selsafen.oss.scm.daoimpl.BlockageUnBlockageDAOImpl;
import br.com.selsafen.oss.scm.daoimpl.SpmBuBlockedDAOImpl;
import br.com.selsafen.oss.scm.entity.SpmBuBlocked;
import br.com.selsafen.oss.scm.entity.SpmBuMapBlocked;
import br.com.selsafen.oss.scm.entity.SpmBuRequest;
import br.com.selsafen.oss.scm.helper.DroolsHelper;
import br.com.selsafen.oss.scm.rules.result.ExistingBlockage;
import br.com.selsafen.oss.scm.rules.result.ResultNaoEnviarBloqueio;

import java.util.ArrayList;
import java.util.List;

import org.kie.api.io.ResourceType;
import org.kie.internal.KnowledgeBase;
import org.kie.internal.KnowledgeBaseFactory;
import org.kie.internal.builder.KnowledgeBuilder;
import org.kie.internal.builder.KnowledgeBuilderError;
import org.kie.internal.builder.KnowledgeBuilderErrors;
import org.kie.internal.builder.KnowledgeBuilderFactory;
import org.kie.internal.io.ResourceFactory;
import org.kie.internal.runtime.StatefulKnowledgeSession;

public class ExecuteRule {

	private ResultNaoEnviarBloqueio result;
	private ExistingBlockage existingBlockage;
	private BlockageUnBlockageDAOImpl dao;
	private SpmBuBlockedDAOImpl spmBuBlockedDao;
	private DroolsHelper helper;
	private KnowledgeBase kbase;

	/**
	 * The single result object lives as long as this instance and is reused by every rule run;
	 * fields one run sets stay visible to the next unless overwritten.
	 */
	public ExecuteRule() {
		result = new ResultNaoEnviarBloqueio();
		dao = new BlockageUnBlockageDAOImpl();
		helper = new DroolsHelper();
	}

	public KnowledgeBase getKbase() {
		return kbase;
	}

	public void setKbase(KnowledgeBase kbase) {
		this.kbase = kbase;
	}

	/**
	 * Executa todas as regras de envio / não envio bloqueio
	 * 
	 * @param pBlockServiceIn
	 * @param ksession
	 */
	private Boolean executeRules(BlockServiceIn pBlockServiceIn, StatefulKnowledgeSession ksession) {

		// Objeto com as validacacoes
		result.setService(pBlockServiceIn.getService());
		result.setServiceBlockage(pBlockServiceIn.getServiceBlockage());
		result.setBloqueio(pBlockServiceIn);
		result.setBloqueioTotal(false);
		// Working memory holds only this result object, so the rules see exactly the values set
		// above.
		ksession.insert(result);
		// Faz as validacoes
		ksession.fireAllRules();

		// Requests are marked for removal while rules run and removed only here; removing them
		// during the rule run would change a list the rule callbacks may be iterating. They are
		// removed by identity: unsaved requests all count as equal to one another.
		if (result.getListRemove() != null) {
			result.getListaRequest().removeIf(req -> result.getListRemove().stream().anyMatch(marked -> marked == req));
		}
		// Returns the validation flag of the first result object found in working memory, and
		// false when there is none.
		for (Object o : ksession.getObjects()) {
			if (o instanceof ResultNaoEnviarBloqueio) {
				if (((ResultNaoEnviarBloqueio) o).getValidacao()) {
					return true;
				}
				return false;
			}
		}
		return false;
	}

	/**
	 * This overload reports nothing back; callers read the outcome from the shared result object.
	 */
	private void executeRules(List<SpmBuRequest> request, BlockServiceIn pBlockServiceIn, StatefulKnowledgeSession ksession) {

		// Objeto com as validacacoes
		result.setListaRequest(request);
		result.setService(pBlockServiceIn.getService());
		result.setServiceBlockage(pBlockServiceIn.getServiceBlockage());
		result.setBloqueio(pBlockServiceIn);
		// Must stay after setServiceBlockage: verifyDrag reads the blockage scenario from result,
		// not from its argument.
		result.setArrasto(verifyDrag(pBlockServiceIn));
		result.setBloqueioTotal(false);
		ksession.insert(result);
		// Faz as validacoes
		ksession.fireAllRules();
	}

	/**
	 * Executa as regras referentes ao cenary de convivencia
	 * 
	 * @param pBlockServiceIn
	 * @param ksession
	 * @param listaRequest
	 */
	private void executeRulesConvivencia(BlockServiceIn pBlockServiceIn, StatefulKnowledgeSession ksession, List<SpmBuRequest> listaRequest) {
		result.setListaRequest(listaRequest);
		// All requests share one session and one result object; only request, convive and the
		// blockage facts change between iterations.
		for (SpmBuRequest request : result.getListaRequest()) {
			// populando os atributos que foram criados a partir do serviceBlockage
			result.setService(pBlockServiceIn.getService());
			result.setServiceBlockage(pBlockServiceIn.getServiceBlockage());
			result.setBloqueio(pBlockServiceIn);
			result.setBloqueioTotal(false);

			SpmBuMapBlocked spm = dao.findSpmBuMapBlocked(result.getServiceBlockage().getBlockageType().toString(), pBlockServiceIn.getServiceBlockage().getBlockageScenario().toString());
			result.setProcessCode(spm.getProcessCode());

			// Popular o atributo request do result para validar se a Request convive com o novo bloqueio.
			result.setRequest(request);
			result.setConvive(dao.verificaClienteBloqueado(request.getServiceId(), result.getProcessCode()));

			// populando o bloqueio existente com o valor de retorno da query
			// passando como parametro o service_id
			existingBlockage = new ExistingBlockage();
			spmBuBlockedDao = new SpmBuBlockedDAOImpl();
			List<SpmBuBlocked> blockages = spmBuBlockedDao.getByDesignator(request.getServiceId());
			// When the lookup returns null, neither result nor the new fact has existing blockages.
			result.setExistingBlockages(null);
			if (blockages != null) {
				List<String> existingBlockages = new ArrayList<String>();
				for (SpmBuBlocked blockage : blockages) {
					existingBlockages.add(blockage.getProcessCode());
				}
				result.setExistingBlockages(existingBlockages);
				existingBlockage.setBlockages(existingBlockages);
			}
			ksession.insert(result);
			ksession.insert(existingBlockage);
			ksession.fireAllRules();
		}

		// Removal waits until the loop ends, because the loop iterates this same list and removing
		// inside it throws ConcurrentModificationException.
		if (result.getListRemove() != null) {
			listaRequest.removeIf(req -> result.getListRemove().stream().anyMatch(marked -> marked == req));
		}

	}

	/**
	 * Configura a sessao com as regras que vou executar.
	 * 
	 * @return StatefulKnowledgeSession
	 */
	private StatefulKnowledgeSession createRuleSession(String regra) {
		// Compiles the DRL from the classpath on every call and replaces the kbase field, so each
		// public entry point starts from a fresh session.
		KnowledgeBuilder kbuilder = KnowledgeBuilderFactory.newKnowledgeBuilder();
		kbuilder.add(ResourceFactory.newClassPathResource(regra), ResourceType.DRL);

		KnowledgeBuilderErrors errors = kbuilder.getErrors();
		// Builder errors go to stderr and abort with IllegalArgumentException before any session
		// is created.
		if (errors.size() > 0) {
			for (KnowledgeBuilderError error : errors) {
				System.err.println(error);
			}
			throw new IllegalArgumentException("Could not parse knowledge.");
		}
		kbase = KnowledgeBaseFactory.newKnowledgeBase();
		kbase.addKnowledgePackages(kbuilder.getKnowledgePackages());
		return kbase.newStatefulKnowledgeSession();

	}

	/**
	 * Executa as regras basicas (BasicRules.drl).
	 * 
	 * @param pBlockServiceIn
	 * @return lista de acessos
	 */
	public List<String> executarRegrasBasicas(BlockServiceIn pBlockServiceIn) {
		StatefulKnowledgeSession ksession = createRuleSession("BasicRules.drl");
		executeRules(pBlockServiceIn, ksession);
		ksession.dispose();
		// The boolean outcome of the rules is ignored here; only the access list gathered in
		// result is returned.
		return result.getListaAcessos();
	}

	/**
	 * Executa as regras de negocio do cenario de arrastro
	 * 
	 * @param pBlockServiceIn
	 */
	public boolean executeRegrasArrasto(BlockServiceIn pBlockServiceIn) {
		StatefulKnowledgeSession ksession = createRuleSession("DragRules.drl");
		boolean validacao = executeRules(pBlockServiceIn, ksession);
		ksession.dispose();
		return validacao;
	}

	/**
	 * Executa as regras de negocio do cenario de arrastro
	 * 
	 * @param listaRequest
	 * @param pBlockServiceIn
	 */
	public void executeRegrasArrasto(List<SpmBuRequest> listaRequest, BlockServiceIn pBlockServiceIn) {
		StatefulKnowledgeSession ksession = createRuleSession("DragRules.drl");
		executeRules(listaRequest, pBlockServiceIn, ksession);
		ksession.dispose();
	}

	/**
	 * Executa as regras de convivencia.
	 * 
	 * @param pBlockServiceIn
	 * @param listaRequest
	 */
	public void executeRegraConvivencia(BlockServiceIn pBlockServiceIn, List<SpmBuRequest> listaRequest) {
		StatefulKnowledgeSession ksession = createRuleSession("CoexistRule.drl");
		executeRulesConvivencia(pBlockServiceIn, ksession, listaRequest);
		ksession.dispose();
	}

	/**
	 * Verifica se o serviço em questão tem um bloqueio que possui como processCode o "PARCO" ou o "TOTCO".
	 * 
	 * @param pBlockServiceIn
	 * @return boolean, sendo true: Possui Bloqueio (PARCO ou TOTCO) ou false: não possui bloqueio (PARCO ou TOTCO).
	 */
	private Boolean verifyDrag(BlockServiceIn pBlockServiceIn) {

		BlockageUnBlockageDAOImpl dao = new BlockageUnBlockageDAOImpl();

		// True only when the type is set, a mapping row exists and its process code is PARCO or
		// TOTCO, in any letter case; false in every other case.
		if (pBlockServiceIn.getServiceBlockage().getBlockageType() != null) {
			SpmBuMapBlocked mapBlocked = dao.findSpmBuMapBlocked(pBlockServiceIn.getServiceBlockage().getBlockageType(), result.getServiceBlockage().getBlockageScenario()
					.toString());

			if (mapBlocked != null) {
				String tipoBloqueio = mapBlocked.getProcessCode();
				if ("PARCO".equalsIgnoreCase(tipoBloqueio) || "TOTCO".equalsIgnoreCase(tipoBloqueio)) {
					return true;
				}
			} else {
				return false;
			}
		} else {
			return false;
		}

		return false;
	}
}
