package br.com.selsafen.oss.scm.rules;

import br.com.selsafen.oss.scm.daoimpl.AuditBamDAOImpl;
import br.com.selsafen.oss.scm.daoimpl.BlockageUnBlockageDAOImpl;
import br.com.selsafen.oss.scm.daoimpl.SpmBuBlockedDAOImpl;
import br.com.selsafen.oss.scm.daoimpl.SpmBuHistoryDAO;
import br.com.selsafen.oss.scm.daoimpl.SpmBuMapBlockedDAO;
import br.com.selsafen.oss.scm.daoimpl.SpmBuRequestDAO;
import br.com.selsafen.oss.scm.entity.SpmBuBlocked;
import br.com.selsafen.oss.scm.entity.SpmBuHistory;
import br.com.selsafen.oss.scm.entity.SpmBuMapBlocked;
import br.com.selsafen.oss.scm.entity.SpmBuRequest;
import br.com.selsafen.oss.scm.exception.DroolsException;
import br.com.selsafen.oss.scm.helper.DroolsHelper;
import br.com.selsafen.oss.scm.rules.result.ResultNaoEnviarBloqueio;
import br.com.selsafen.oss.scm.rules.util.ServiceConfigurationUtil;
import br.com.selsafen.www.ServiceManagement.ServiceOrderManagement.ServiceConfigurationManagement.ServiceBlockageManagement.ServiceBlockageManagement_ServiceLocator;
import br.com.selsafen.www.ServiceManagement.ServiceOrderManagement.ServiceConfigurationManagement.serviceBlockagenManagementEntities.UpdateStatusBlockedServiceBlockage;
import br.com.selsafen.www.ServiceManagement.ServiceOrderManagement.ServiceConfigurationManagement.serviceBlockagenManagementEntities.UpdateStatusBlockedServiceIn;
import br.com.selsafen.www.ServiceManagement.ServiceOrderManagement.ServiceConfigurationManagement.serviceBlockagenManagementEntities.UpdateStatusBlockedServiceOut;
import br.com.selsafen.www.ServiceManagement.ServiceOrderManagement.ServiceConfigurationManagement.serviceBlockagenManagementEntities.UpdateStatusBlockedServiceServiceBlockageIn;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class RuleFlow {
	private DroolsHelper helper;
	private BlockageUnBlockageDAOImpl dao;
	private SpmBuBlockedDAOImpl spmBuBlockedDAOImpl;
	private SpmBuMapBlockedDAO spmBuMapBlockedDAO;
	private SpmBuRequestDAO spmBuRequestDAO;
	private SpmBuHistoryDAO spmBuHistoryDAO;
	private static final Logger logger = Logger.getLogger("regrasServicesDefault");

	public RuleFlow() {
		helper = new DroolsHelper();
		dao = new BlockageUnBlockageDAOImpl();

		spmBuBlockedDAOImpl = new SpmBuBlockedDAOImpl();
	}

	/**
	 * Descarta o comando: registra o descarte, marca para remocao os requests do mesmo service_id e grava a auditoria.
	 * 
	 * @param request
	 * @param listRequest
	 * @param result
	 * @return listRequest
	 */
	public List<SpmBuRequest> descarta(SpmBuRequest request, List<SpmBuRequest> listRequest, ResultNaoEnviarBloqueio result) {
		// Requests for this service_id are only marked here; ExecuteRule removes them from the
		// list after the rules finish, so the rule engine's iteration is not disturbed.
		result.setMotivoDescarte("Comando enviado não convive com bloqueio existente");
		helper.prepareAndInsertDiscard(result);

		Iterator<SpmBuRequest> iterator = listRequest.iterator();
		while (iterator.hasNext()) {
			SpmBuRequest req = iterator.next();
			// Every request in the list needs a non-null service id, or this comparison throws.
			if (req.getServiceId().equals(request.getServiceId())) {
				result.addRemoveItem(req);
			}
		}
		AuditBamDAOImpl auditBamDAOImpl = new AuditBamDAOImpl();

		result.getBloqueio().getService().get(0).setStatus("Comando enviado não convive com bloqueio existente");
		auditBamDAOImpl.insertAuditBam(result.getBloqueio());
		return listRequest;
	}

	/**
	 * Atualiza o blockScenario dos requests do mesmo service_id e grava a auditoria.
	 * 
	 * @param request
	 * @param listRequest
	 * @param result
	 * @return listRequest
	 */
	public List<SpmBuRequest> conviveEnvia(SpmBuRequest request, List<SpmBuRequest> listRequest, ResultNaoEnviarBloqueio result) {

		// The mapping must exist for this type and tipoBloqueio; a missing row makes the next line
		// throw.
		SpmBuMapBlocked spmBuMapBlocked = dao.findSpmBuMapBlocked(result.getServiceBlockage().getBlockageType(), result.getTipoBloqueio());
		request.setBlockScenario(spmBuMapBlocked.getBlockScenario());
		// The scenario is copied to every request with the same service_id, including the
		// triggering request when it is in the list.
		for (SpmBuRequest req : listRequest) {
			if (req.getServiceId().equals(request.getServiceId())) {
				req.setBlockScenario(request.getBlockScenario());
			}
		}

		AuditBamDAOImpl auditBamDAOImpl = new AuditBamDAOImpl();

		result.getBloqueio().getService().get(0).setStatus("Comando enviado convive com bloqueio existente");
		auditBamDAOImpl.insertAuditBam(result.getBloqueio());
		return listRequest;
	}

	/**
	 * Atualiza blockScenario e blockScenarioCoexist dos requests do mesmo service_id.
	 * 
	 * @param request
	 * @param listRequest
	 * @param result
	 * @return listRequest
	 */
	public List<SpmBuRequest> conviveSubstitui(SpmBuRequest request, List<SpmBuRequest> listRequest, ResultNaoEnviarBloqueio result) {
		// Unlike conviveEnvia, this path writes no audit record.
		request.setBlockScenarioCoexist("DESBLOQUEIO");

		SpmBuMapBlocked spmBuMapBlocked = dao.findSpmBuMapBlocked(result.getServiceBlockage().getBlockageType(), result.getTipoBloqueio());
		request.setBlockScenario(spmBuMapBlocked.getBlockScenario());

		for (SpmBuRequest req : listRequest) {
			if (req.getServiceId().equals(request.getServiceId())) {
				req.setBlockScenario(request.getBlockScenario());
				req.setBlockScenarioCoexist(request.getBlockScenarioCoexist());
			}
		}
		return listRequest;
	}

	/**
	 * Persiste o request de substituicao e associa o bloqueio existente a ele.
	 * 
	 * @param request
	 * @param bloqueioExistente
	 * @param listRequest
	 * @param result
	 * @return listRequest
	 * @throws DroolsException
	 */
	public List<SpmBuRequest> substitui(SpmBuRequest request, String bloqueioExistente, List<SpmBuRequest> listRequest, ResultNaoEnviarBloqueio result) throws DroolsException {
		spmBuRequestDAO = new SpmBuRequestDAO();
		// The request itself becomes an unblock, and the new blockage's mapped scenario moves to
		// blockScenarioCoexist.
		request.setBlockScenario("DESBLOQUEIO");
		SpmBuMapBlocked spmBuMapBlocked = dao.findSpmBuMapBlocked(result.getServiceBlockage().getBlockageType(), result.getServiceBlockage().getBlockageScenario().toString());
		request.setBlockScenarioCoexist(spmBuMapBlocked.getBlockScenario());
		try {
			// request now refers to the object preencherRequest returns; the persist and the later
			// id reads use that object.
			request = ServiceConfigurationUtil.preencherRequest(request, result.getBloqueio());
			spmBuRequestDAO.persist(request);

			Iterator<SpmBuRequest> iterator = listRequest.iterator();
			while (iterator.hasNext()) {
				SpmBuRequest req = iterator.next();
				if (req.getServiceId().equals(request.getServiceId())) {
					result.addRemoveItem(req);
				}
			}
			SpmBuBlocked bloqueio = spmBuBlockedDAOImpl.getByDesignatorAndBlockage(request.getServiceId(), bloqueioExistente);
			// Links the existing blockage row to the persisted request. A missing row fails here,
			// and like every failure in this block it leaves as DroolsException.
			bloqueio.setRequestId(request.getRequestId());
			spmBuBlockedDAOImpl.persist(bloqueio);
			return listRequest;
		} catch (Exception e) {
			logger.error(e);
			throw new DroolsException("ERRO NA REGRA SUBSTITUI", e);
		}
	}

	public List<SpmBuRequest> altera() {
		return null;
	}

	public List<SpmBuRequest> inventaria(SpmBuRequest request, List<SpmBuRequest> listRequest, ResultNaoEnviarBloqueio result) throws DroolsException {
		spmBuRequestDAO = new SpmBuRequestDAO();
		spmBuHistoryDAO = new SpmBuHistoryDAO();

		try {
			request = ServiceConfigurationUtil.preencherRequest(request, result.getBloqueio());
			ServiceBlockageManagement_ServiceLocator serviceBlockageManagement_ServiceLocator = new ServiceBlockageManagement_ServiceLocator();
			UpdateStatusBlockedServiceIn in = new UpdateStatusBlockedServiceIn();
			UpdateStatusBlockedServiceServiceBlockageIn serviceBlockage = new UpdateStatusBlockedServiceServiceBlockageIn();
			serviceBlockage.setBlockageScenario(request.getProcessCode());
			serviceBlockage.setBlockageType(request.getBlockScenario());
			serviceBlockage.setServiceId(request.getServiceId());
			serviceBlockage.setTriggeredBy("SPM_BU");
			in.setServiceBlockage(serviceBlockage);
			UpdateStatusBlockedServiceOut out = null;
			if (out != null && validarRetornoInventario(out)) {
				try {
					SpmBuBlocked blocked = new SpmBuBlocked();
					blocked.setAreaCode(request.getAreaCode());
					blocked.setCommandType(request.getCommandType());
					blocked.setCreatedBy(request.getCreatedBy());
					blocked.setCreationDate(request.getCreationDate());
					blocked.setObjectId(request.getObjectId());
					blocked.setProcessCode(request.getProcessCode());
					blocked.setProcessDesc(request.getProcessDesc());
					blocked.setServiceId(request.getServiceId());
					blocked.setServiceType(request.getServiceType());
					blocked.setTriggeredBy(request.getTriggeredBy());
					blocked.setRequestId(spmBuRequestDAO.getSequenceNextVal());
					spmBuBlockedDAOImpl.persist(blocked);

					SpmBuHistory history = new SpmBuHistory();
					history.setAreaCode(request.getAreaCode());
					history.setCommandType(request.getCommandType());
					history.setCreatedBy(request.getCreatedBy());
					history.setCreationDate(request.getCreationDate());
					history.setObjectId(request.getObjectId());
					history.setProcessCode(request.getProcessCode());
					history.setProcessDesc(request.getProcessDesc());
					history.setServiceId(request.getServiceId());
					history.setServiceType(request.getServiceType());
					history.setTriggeredBy(request.getTriggeredBy());
					spmBuHistoryDAO.persist(history);

					Iterator<SpmBuRequest> iterator = listRequest.iterator();
					while (iterator.hasNext()) {
						SpmBuRequest req = iterator.next();
						if (req.getServiceId().equals(request.getServiceId())) {
							result.addRemoveItem(req);
						}
					}
				} catch (Exception e) {
					logger.info("ERRO AO EXECUTAR FLUXO INVENTARIA. Service_Id = " + serviceBlockage.getServiceId());
					throw new DroolsException("ERRO AO EXECUTAR FLUXO INVENTARIA", e);
				}
			}

			return listRequest;
		} catch (Exception e) {
			logger.info("Erro ao atualizar inventario do COL e do IS no fluxo de inventaria.");
			throw new DroolsException("ERRO AO ATUALIZAR INVENTARIO DO COL E DO IS.", e);
		}
	}

	/**
	 * Método que irá realizar a operação "SubstituiInventaria".<br>
	 * Remove o bloqueio existente da spm_bu_blocked, persiste o request recebido como novo bloqueio e marca para remocao os requests do mesmo service_id.
	 * 
	 * @param request
	 * @param listRequest
	 * @param bloqueioExistente
	 * @param result
	 */
	public List<SpmBuRequest> substituiInventaria(SpmBuRequest request, List<SpmBuRequest> listRequest, SpmBuBlocked bloqueioExistente, ResultNaoEnviarBloqueio result) {
		// Remove o registro existente da tabela spmBuBlocked.
		spmBuBlockedDAOImpl.remove(bloqueioExistente);
		// Adiciona o novo registro na tabela spmBuBlocked
		spmBuBlockedDAOImpl.persist(request.toSpmBuBlocked());

		Iterator<SpmBuRequest> iterator = listRequest.iterator();
		while (iterator.hasNext()) {
			SpmBuRequest req = iterator.next();
			if (req.getServiceId().equals(request.getServiceId())) {
				result.addRemoveItem(req);
			}
		}
		return listRequest;
	}

	/**
	 * Método que irá realizar a operação "EnviaSubstitui".<br>
	 * Remove o bloqueio existente de COBRANÇA, persiste o request recebido e atualiza os requests com o blockScenario mapeado a partir do bloqueio de PREVENÇÃO.
	 * 
	 * @param request
	 * @param listRequest
	 * @param bloqueioExistenteCobranca
	 * @param bloqueioExistentePrevencao
	 * @return listRequest
	 */
	public List<SpmBuRequest> enviaSubstitui(SpmBuRequest request, List<SpmBuRequest> listRequest, SpmBuBlocked bloqueioExistenteCobranca, SpmBuBlocked bloqueioExistentePrevencao) {
		// The cobranca row is replaced before the mapping lookup; a failed lookup afterwards
		// leaves that table change in place.
		spmBuMapBlockedDAO = new SpmBuMapBlockedDAO();
		// Removo o bloqueio existente na spm_bu_blocked.
		spmBuBlockedDAOImpl.remove(bloqueioExistenteCobranca);
		// Adiciono na spm_bu_blocked, o request recebido na regra
		spmBuBlockedDAOImpl.persist(request.toSpmBuBlocked());
		// Retorno a coluna blockScenario relacionada com o processCode passado
		// por parametro
		SpmBuMapBlocked bloqueioMapeado = spmBuMapBlockedDAO.getSpmBuBlockedByProcessCode(bloqueioExistentePrevencao.getProcessCode());
		// Atribuindo o valor desbloqueio no atributo blockScenarioCoexist
		request.setBlockScenarioCoexist("DESBLOQUEIO");
		// Atribuindo o valor de bloqueioMapeada(recuperado da tabela anteriormente) no atributo blockScenario
		request.setBlockScenario(bloqueioMapeado.getBlockScenario());
		// populando a coluna blockScenario na lista de requests.
		for (SpmBuRequest spmBuRequest : listRequest) {
			// Matches by request id rather than service_id, so only the request with the same id
			// is updated; the request id must not be null.
			if (request.getRequestId().equals(spmBuRequest.getRequestId())) {
				spmBuRequest.setBlockScenario(request.getBlockScenario());
				spmBuRequest.setBlockScenarioCoexist(request.getBlockScenarioCoexist());
			}
		}
		return listRequest;
	}

	/**
	 * Método utilizado para validar o retorno do COL referente ao inventario de bloqueio.
	 * 
	 * @param out
	 * @return boolean.<br>
	 *         <b> TRUE</b> -quando algum bloqueio do retorno tiver status SUCESSO.<br>
	 *         <b>FALSE</b> -caso contrario.
	 */
	private Boolean validarRetornoInventario(UpdateStatusBlockedServiceOut out) {
		Boolean retornoValidacao = false;
		if (out.getServiceBlockage() != null) {
			for (UpdateStatusBlockedServiceBlockage blockage : out.getServiceBlockage()) {
				// The status must equal SUCESSO exactly, letter case included. A null array, an
				// empty array or only null entries give false.
				if (blockage != null && blockage.getStatus() != null && blockage.getStatus().equals("SUCESSO")) {
					retornoValidacao = true;
					break;
				}
			}
		}
		return retornoValidacao;
	}
}
