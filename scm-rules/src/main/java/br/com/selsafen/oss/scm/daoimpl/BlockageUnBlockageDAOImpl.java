/*
 * Data access for service blockage requests, where most database methods open their own
 * EntityManagerFactory and EntityManager on the GVTProjectPU unit and release both through close
 * in a finally block. The lookups read the mapping, process description, area, blocked and daily
 * contract tables through native SQL or JPQL. Most of them catch exceptions, log them and return a
 * default (a fresh empty entity, null or false) instead of throwing. insertBlockage chains those
 * lookups to build one SPM_BU_REQUEST row per access and then records the contract in
 * SPM_BU_DAILY_CONTRACT. The entityManager field is the only shared state: insertBlockage sets it,
 * and insertContract depends on it being set and still open.
 */
package br.com.selsafen.oss.scm.daoimpl;

import br.com.selsafen.oss.scm.blockService.BlockServiceIn;
import br.com.selsafen.oss.scm.entity.SpmBuArea;
import br.com.selsafen.oss.scm.entity.SpmBuBlocked;
import br.com.selsafen.oss.scm.entity.SpmBuDailyContract;
import br.com.selsafen.oss.scm.entity.SpmBuDiscard;
import br.com.selsafen.oss.scm.entity.SpmBuMapBlocked;
import br.com.selsafen.oss.scm.entity.SpmBuProcessDesc;
import br.com.selsafen.oss.scm.entity.SpmBuRequest;
import br.com.selsafen.oss.scm.rules.result.ResultNaoEnviarBloqueio;
import br.com.selsafen.oss.scm.rules.util.ServiceConfigurationUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;

import org.apache.log4j.Logger;

/**
 * Classe de DAO para a um acesso ao banco de dados.
 *
 */
public class BlockageUnBlockageDAOImpl {

	/** Atributo referente à interface javax.persistence.EntityManager. */
	private EntityManager entityManager;

	/** Atributo que define o log da categoria do serviço bloqueio. */
	private static final Logger logger = Logger.getLogger(
			"SPM_SCM_CATEGORY");

	/** Atributo que define o tipo do produto. */
	private static final String TV = "TV";

	/** Atributo que define o tipo do produto. */
	private static final String DADOS = "DADOS";

	/** Atributo que define o tipo do produto. */
	private static final String VOZ = "VOZ";

	/**
	 * Método de persistência do bloqueio nas tabelas: spm_bu_request e
	 * spm_bu_daily_contract.
	 * 
	 * @param blockServiceIn
	 * @param listaAcessos
	 */
	public void insertBlockage(BlockServiceIn blockServiceIn, List<SpmBuRequest> listaAcessos) {

		EntityManagerFactory emf = null;
		EntityManager entityManager2 = null;
		try {
			emf = Persistence
					.createEntityManagerFactory("GVTProjectPU");
			entityManager2 = emf.createEntityManager();

			// Stores this call's manager in the field so that insertContract, called after the
			// loop, persists through the same open manager; the finally block closes it only after
			// that.
			setEntityManager(entityManager2);

			String blockageType = blockServiceIn.getServiceBlockage().getBlockageType();

			// The request's createdBy value is used as the ID looked up in SPM_BU_AREA, and each
			// row's createdBy is then set to that area's name.
			String blockageArea = blockServiceIn.getServiceBlockage().getCreatedBy();

			// The blockage type is the OLD_TYPE_CODE filter and the scenario is the NEW_TYPE_CODE
			// filter. The map, process description and area are looked up once and shared by every
			// access in the loop, and a failed lookup yields an empty entity rather than null.
			SpmBuMapBlocked map = findSpmBuMapBlocked(blockageType,
					blockServiceIn.getServiceBlockage().getBlockageScenario());

			SpmBuProcessDesc desc = returnProcessDesc(map.getProcessCode());

			SpmBuArea area = returnBlockageArea(blockageArea);

			for (int i = 0; i < listaAcessos.size(); i++) {

				SpmBuRequest spmBuRequest = new SpmBuRequest();

				spmBuRequest.setServiceId(listaAcessos.get(i).getServiceId());

				String partId = generatePartId();

				spmBuRequest.setPartId(partId);

				spmBuRequest.setProcessCode(map.getProcessCode());

				spmBuRequest.setProcessDesc(desc.getNome());

				spmBuRequest.setCreatedBy(area.getNome());

				spmBuRequest.setAreaCode(map.getAreaCode());

				// Product type is derived from the service ID, and setServiceType below derives
				// its value from this product type, so this setter must run first.
				spmBuRequest.setProductType(validateProductType(listaAcessos.get(i).getServiceId()));

				// Object ID and aging come from the first service of the request for every access
				// row. An empty service list throws here, and the catch below handles it.
				spmBuRequest.setObjectId(
						blockServiceIn.getService().get(0).getObjectID());

				spmBuRequest.setRequestedBy(blockServiceIn.getServiceBlockage().getRequestedBy());

				spmBuRequest.setTriggeredBy(blockServiceIn.getServiceBlockage().getTriggeredBy());

				spmBuRequest.setAging(
						validateAging(blockServiceIn.getService().get(0).getAging()));

				spmBuRequest.setCommandType(map.getNewTypeCode());

				spmBuRequest.setServiceType(validarServiceTy(spmBuRequest.getProductType()));

				// Each row stores the XML of the whole request, not only the part for its own
				// access.
				spmBuRequest.setRequestXml(
						ServiceConfigurationUtil.parseXML(blockServiceIn));

				spmBuRequest.setBlockScenario(map.getBlockScenario());

				spmBuRequest.setTechnology(listaAcessos.get(i).getTechnology());

				spmBuRequest.setTechnologyVideo(listaAcessos.get(i).getTechnologyVideo());

				spmBuRequest.setTechnologyVoice(listaAcessos.get(i).getTechnologyVoice());

				spmBuRequest.setQueueType("A");
				
				spmBuRequest.setCreationDate(new Date());
				
				// Each row commits in its own transaction, so when a later row fails, the rows
				// already committed stay in the table and the daily contract below is not written.
				entityManager2.getTransaction().begin();
				entityManager2.persist(spmBuRequest);
				entityManager2.getTransaction().commit();
				
				
			}

			// Runs once after the loop and records only the first service's object ID with the
			// current date; validateDailyLimit and validateContract count these rows for the
			// current day.
			SpmBuDailyContract spmBuDailyContract = new SpmBuDailyContract();

			spmBuDailyContract.setContract(blockServiceIn.getService().get(0).getObjectID());
			spmBuDailyContract.setBlockType(blockageType);
			spmBuDailyContract.setRequestDate(new Date());

			insertContract(spmBuDailyContract);
		} catch (Exception ex) {
			
			// A failure is reported on the first service's status and written to the audit table
			// before it is logged; it is not rethrown, so the caller sees a normal return.
			ex.printStackTrace();

			/** Classe de dao audit Bam. */
			AuditBamDAOImpl auditBamDAOImpl = new AuditBamDAOImpl();
			
			/** Definição da mensagem do status da operação falha. */
			blockServiceIn.getService().get(0).
				setStatus("Erro BU_REQUEST " + ex.getMessage());
					
			/** Método que insere os logs da operação na tabela AUDIT_BAM_INFO_ENTRY. */
			auditBamDAOImpl.insertAuditBam(blockServiceIn);
		
			logger.error(
					"Erro ao tentar persistir informacoes de bloqueio na tabela "
							+ "SPM_BU_REQUEST. " + ex.getMessage(),
					ex);
		} finally {
			// Closing here also rolls back a transaction that a failed persist or commit left
			// open.
			close(entityManager2, emf);
		}
	}

	/**
	 * Método que descreve o ServiceTy de acordo com o ProductType.
	 * 
	 * @param productType
	 * @return
	 */
	public String validarServiceTy(String productType) {
		String serviceTy = "";
		
		// Expects a value from validateProductType; any other string gets the fallback label, and
		// null throws on equals.
		if (productType.equals(VOZ)) {
			serviceTy = "Linha Telefônica";
		} else if (productType.equals(DADOS)) {
			serviceTy = "Banda Larga";
		} else if (productType.equals(TV)) {
			serviceTy = "TV";
		} else {
			serviceTy = "ProductType Desconhecido";
		}

		return serviceTy;
	}

	/**
	 * Método para validar o campo aging.<br>
	 * Caso seja nulo, é atribuído o valor "1" por default.
	 * 
	 * @param aging
	 * @return
	 */
	private BigInteger validateAging(BigInteger aging) {
		if (aging != null) {
			return aging;
		} else {
			return BigInteger.ONE;
		}
	}

	/**
	 * Método de consulta que verifica se existe algum serviço com o mesmo
	 * processCode e processDesc já registrado. Retornando o mesmo em uma
	 * lista de Strings.
	 * 
	 * @param listaRequest
	 * @return
	 */
	public List<String> verifyBlockage(List<SpmBuRequest> listaRequest, String pNewCommandCode) {
		List<SpmBuRequest> listResultados = new ArrayList<SpmBuRequest>();
		List<String> listInseridos = new ArrayList<String>();

		// Each request is checked on its own, with a new factory and manager per iteration. A
		// service ID is added once for each input request that finds at least one matching row, so
		// repeated inputs repeat in the result.
		for (SpmBuRequest bloqueio : listaRequest) {
			String serviceId = bloqueio.getServiceId();
			String newCommandCode = pNewCommandCode;
			// The caller's command code is the OLD_TYPE_CODE filter and the request's command type
			// is the NEW_TYPE_CODE filter, so the second filter applies only when that command
			// type is BLO or DES.
			SpmBuMapBlocked spmBuMapBlocked = findSpmBuMapBlocked(newCommandCode, bloqueio.getCommandType());
			SpmBuProcessDesc spmBuProcessDesc = returnProcessDesc(spmBuMapBlocked.getProcessCode());
			String processDesc = null;
			String processCode = null;
			if (spmBuProcessDesc != null) {
				processDesc = spmBuProcessDesc.getNome();
			}
			if (spmBuMapBlocked != null) {
				processCode = spmBuMapBlocked.getProcessCode();
			}
			EntityManagerFactory emf = null;
			EntityManager entityManager = null;
			try {
				emf = Persistence
						.createEntityManagerFactory("GVTProjectPU");
				entityManager = emf.createEntityManager();
				String sql = "SELECT * FROM SPM_OWNER.SPM_BU_REQUEST REQ " + "WHERE REQ.SERVICE_ID = ?1"
						+ " AND REQ.PROCESS_CODE = ?2 "
						+ "AND REQ.PROCESS_DESC = ?3";
				Query q = entityManager.createNativeQuery(sql, SpmBuRequest.class);
				q.setParameter(1, serviceId);
				// After a failed lookup, the code and description are whatever the empty entities
				// hold, and a null parameter matches no row under SQL equality.
				q.setParameter(2, processCode);
				q.setParameter(3, processDesc);
				listResultados = q.getResultList();
				if ((listResultados != null) && (!listResultados.isEmpty())) {
					listInseridos.add(serviceId);
				}
			} catch (Exception ex) {
				logger.error(
						"Erro ao tentar obter informacoes de PROCESS_CODE e PROCESS_DESC"
								+ " na tabela SPM_BU_REQUEST",
						ex);
			} finally {
				close(entityManager, emf);
			}
		}
		return listInseridos;
	}

	/**
	 * Método de consulta a tabela SpmBuMapBlocked.
	 * 
	 * @param oldTypeCode
	 * @return
	 */
	public SpmBuMapBlocked findSpmBuMapBlocked(String oldTypeCode, String newTypeCode) {
		SpmBuMapBlocked resultadoConsulta = new SpmBuMapBlocked();
		EntityManagerFactory emf = null;
		EntityManager entityManager2 = null;
		try {
			
			emf = Persistence
					.createEntityManagerFactory("GVTProjectPU");
			entityManager2 = emf.createEntityManager();

			String sql = "";
			
			// A null scenario is treated as empty so the equals checks below cannot throw, and it
			// then takes the single-filter query.
			if(newTypeCode == null) {
				newTypeCode = "";
			}
			
			if(newTypeCode.equals("BLO") || newTypeCode.equals("DES")) {
				// Não alterar ordem do OLD_TYPE_CODE e NEW_TYPE_CODE
				sql = "SELECT * FROM SPM_OWNER.SPM_BU_MAP_BLOCKED WHERE OLD_TYPE_CODE = ?1"
					+ " and NEW_TYPE_CODE = ?2 and rownum < 2";
			
			}else {
				// Any value other than BLO or DES filters by OLD_TYPE_CODE only; rownum < 2 keeps
				// at most one row, so getSingleResult does not fail on duplicates.
				sql = "SELECT * FROM SPM_OWNER.SPM_BU_MAP_BLOCKED WHERE OLD_TYPE_CODE = ?1"
						+ " and rownum < 2";
			}

			Query q = entityManager2.createNativeQuery(sql, SpmBuMapBlocked.class);
			q.setParameter(1, oldTypeCode);
			// Must test the same condition as the query choice above, because ?2 exists only in
			// the two-filter SQL.
			if(newTypeCode.equals("BLO") || newTypeCode.equals("DES")) {
				q.setParameter(2, newTypeCode);
			}

			resultadoConsulta = (SpmBuMapBlocked) q.getSingleResult();
		} catch (Exception ex) {
			logger.error("Erro ao tentar obter informacoes de PROCESS_CODE e AREA_CODE"
							+ " na tabela SPM_BU_MAP_BLOCKED",
					ex);
		} finally {
			close(entityManager2, emf);
		}
		// When no row is found or any error occurs, this is the empty entity created at the start.
		return resultadoConsulta;
	}
	
	/**
	 * Método de consulta a tabela SpmBuBlocked pelo serviceId.
	 * 
	 * @param designador
	 * @return Retorna o registro da tabela SPM_BU_BLOCKED.
	 */
	public SpmBuBlocked retornaBlockageType(String designador) {
		SpmBuBlocked resultado = new SpmBuBlocked();
		EntityManagerFactory emf = null;
		EntityManager entityManager = null;
		try {
			emf = Persistence
					.createEntityManagerFactory("GVTProjectPU");
			entityManager = emf.createEntityManager();
			String sql = "SELECT * FROM SPM_OWNER.SPM_BU_BLOCKED WHERE SERVICE_ID = ?1";
			Query q = entityManager.createNativeQuery(sql, SpmBuBlocked.class);
			q.setParameter(1, designador);
			// If there is no row, or more than one row, for the service, getSingleResult throws
			// and the empty entity is returned.
			resultado = (SpmBuBlocked) q.getSingleResult();
		} catch (Exception ex) {
			logger.error("Erro ao tentar obter informacoes de PROCESS_CODE na tabela"
					+ " SPM_BU_BLOCKED",
					ex);
		} finally {
			close(entityManager, emf);
		}
		return resultado;
	}

	/**
	 * Método de consulta a tabela SpmBuProcessDesc.
	 * 
	 * @param processCode
	 * @return
	 */
	public SpmBuProcessDesc returnProcessDesc(String processCode) {
		SpmBuProcessDesc resultadoConsulta = new SpmBuProcessDesc();
		EntityManagerFactory emf = null;
		EntityManager entityManager = null;
		try {
			emf = Persistence
					.createEntityManagerFactory("GVTProjectPU");
			entityManager = emf.createEntityManager();
			String sql = "SELECT * FROM SPM_OWNER.SPM_BU_PROCESS_DESC " + "WHERE ID = ?1";
			Query q = entityManager.createNativeQuery(sql,
					SpmBuProcessDesc.class);
			q.setParameter(1, processCode);
			// The process code is matched against ID, and a missing row leaves the empty entity,
			// whose name insertBlockage still copies into each request.
			resultadoConsulta = (SpmBuProcessDesc) q.getSingleResult();
		} catch (Exception ex) {
			logger.error("Erro ao tentar obter informacoes de NOME"
							+ " na tabela SPM_BU_PROCESS_DESC",
					ex);
		} finally {
			close(entityManager, emf);
		}
		return resultadoConsulta;
	}

	/**
	 * Método de consulta a tabela SpmBuArea.
	 * 
	 * @param pBlockageArea
	 * @return
	 */
	public SpmBuArea returnBlockageArea(String pBlockageArea) {
		SpmBuArea resultadoConsulta = new SpmBuArea();
		EntityManagerFactory emf = null;
		EntityManager entityManager = null;
		try {
			emf = Persistence
					.createEntityManagerFactory("GVTProjectPU");
			entityManager = emf.createEntityManager();
			String sql = "SELECT * FROM SPM_OWNER.SPM_BU_AREA " + "WHERE ID = ?1";
			Query q = entityManager.createNativeQuery(sql, SpmBuArea.class);
			q.setParameter(1, pBlockageArea);
			// A missing ID leaves the empty entity, whose name insertBlockage copies into
			// createdBy.
			resultadoConsulta = (SpmBuArea) q.getSingleResult();
		} catch (Exception ex) {
			logger.error("Erro ao tentar obter informacoes de NOME na tabela SPM_BU_AREA",
					ex);
		} finally {
			close(entityManager, emf);
		}
		return resultadoConsulta;
	}

	/**
	 * Método para identificação do tipo de produto de acordo com o conteúdo
	 * do campo serviceId.
	 * 
	 * @param serviceId
	 * @return
	 */
	private String validateProductType(String serviceId) {
		String productType;
		// The TV marker is tested first, so an ID holding both markers is TV. Anything with
		// neither marker is voice, including an empty ID, while a null ID throws.
		if (serviceId.contains("-050")) {
			productType = TV;
		} else if (serviceId.contains("-013")) {
			productType = DADOS;
		} else {
			productType = VOZ;
		}
		return productType;
	}

	/**
	 * Método de validação para número aleatório para o campo partId.
	 * 
	 * @return
	 */
	public String generatePartId() {
		Random r = new Random();
		// nextInt(31) returns 0 to 30 inclusive, so partId is one of 31 strings from "0" to "30";
		// a new Random is built on each call.
		return String.valueOf(r.nextInt(31));
	}

	/**
	 * Método de consulta que retorna a área do serviço bloqueio caso o mesmo já
	 * esteja cadastrado na base de dados.
	 * 
	 * @param blockServiceIn
	 * @return
	 */
	public String validateBlockArea(ResultNaoEnviarBloqueio blockServiceIn) {
		SpmBuMapBlocked resultadoConsulta = new SpmBuMapBlocked();
		String oldTypeCode = blockServiceIn.getServiceBlockage().getBlockageType();
		String areaBloqueio = null;
		String newTypeCode = blockServiceIn.getServiceBlockage().getBlockageScenario();
		
		EntityManagerFactory emf = null;
		EntityManager entityManager = null;
		try {
			emf = Persistence
					.createEntityManagerFactory("GVTProjectPU");
			entityManager = emf.createEntityManager();
			
			if(newTypeCode == null) {
				newTypeCode = "";
			}
			String sql = "";
			// Repeats the query selection of findSpmBuMapBlocked but returns only the area code,
			// and returns null instead of an empty entity when the lookup fails.
			if(newTypeCode.equals("BLO") || newTypeCode.equals("DES")) {
				// Não alterar ordem do OLD_TYPE_CODE e NEW_TYPE_CODE
				 sql = "SELECT * FROM SPM_OWNER.SPM_BU_MAP_BLOCKED WHERE OLD_TYPE_CODE = ?1"
						+ " and NEW_TYPE_CODE = ?2 and rownum < 2";
							
			}else {
				 sql = "SELECT * FROM SPM_OWNER.SPM_BU_MAP_BLOCKED WHERE OLD_TYPE_CODE = ?1"
						+ " and rownum < 2";
			}
			
			Query q = entityManager.createNativeQuery(sql, SpmBuMapBlocked.class);
			q.setParameter(1, oldTypeCode);
			if(newTypeCode.equals("BLO") || newTypeCode.equals("DES")) {
				q.setParameter(2, newTypeCode);
			}
			resultadoConsulta = (SpmBuMapBlocked) q.getSingleResult();
			areaBloqueio = resultadoConsulta.getAreaCode();
		} catch (Exception ex) {
			logger.error(""
					+ "Erro ao tentar obter informacoes de PROCESS_CODE e AREA_CODE" + ""
							+ " na tabela SPM_BU_MAP_BLOCKED",
					ex);
		} finally {
			close(entityManager, emf);
		}
		return areaBloqueio;
	}

	/**
	 * Método de consulta que gerencia o limite do total diário de contratos. Caso o
	 * limite seja atingido, retorna falso.
	 * 
	 * @param blockServiceIn
	 * @return
	 */
	public Boolean validateDailyLimit(ResultNaoEnviarBloqueio blockServiceIn) {
		String resultado = "NOK";
		Boolean retornoValidacao = false;
		String pOK = "OK";
		String pDia = "d";
		EntityManagerFactory emf = null;
		EntityManager entityManager = null;
		try {
			emf = Persistence
					.createEntityManagerFactory("GVTProjectPU");
			entityManager = emf.createEntityManager();

			// The query returns 'OK' only when SPM_BU_BLOCK_LIMIT has a row for today's weekday
			// number (Oracle 'd' format) whose BLO_CONTRACT_TOTAL is at least today's count of
			// daily contracts. With a total of 100, 100 contracts today still give OK and true.
			// With 101 contracts no row comes back, getSingleResult throws, and the method returns
			// false; several matching weekday rows also throw.
			String sql = 
					"select decode(BLO_CONTRACT_TOTAL,BLO_CONTRACT_TOTAL,'" + pOK + "') STATUS " + 
					"from SPM_OWNER.SPM_BU_BLOCK_LIMIT " + 
					"where  to_char(sysdate,'" + pDia + "')  = WEEK_DAY_SQL " + 
					"and " + 
					"BLO_CONTRACT_TOTAL >= (select count(1) from SPM_OWNER.SPM_BU_DAILY_CONTRACT where trunc(request_date) = trunc(sysdate))";
			
					Query q = entityManager.createNativeQuery(sql);
			resultado = q.getSingleResult().toString();

			if ((resultado != null) && (resultado.trim().equals(pOK))) {
				retornoValidacao = true;
			}
		} catch (Exception ex) {
			logger.error("Erro ao tentar obter informacoes de PROCESS_CODE e BLO_CONTRACT_TOTAL"
					+ " na tabela SPM_BU_BLOCK_LIMIT", ex);
		} finally {
			close(entityManager, emf);
		}
		return retornoValidacao;
	}

	/**
	 * Método para validação da proteção do contrato.
	 * 
	 * @param blockServiceIn
	 * @return
	 */
	public Boolean validateContract(ResultNaoEnviarBloqueio blockServiceIn) {
		List<SpmBuDailyContract> listaResultados = new ArrayList<SpmBuDailyContract>();
		Boolean retornoValidacao = false;
		EntityManagerFactory emf = null;
		EntityManager entityManager = null;
		try {
			emf = Persistence
					.createEntityManagerFactory("GVTProjectPU");
			entityManager = emf.createEntityManager();
			int totalServicos = blockServiceIn.getService().size();
			// Builds one numbered placeholder per service, so three services give (?1,?2,?3), and
			// the loop below binds each object ID to its number. With no services the list is
			// "()", and any resulting error is logged and returns false.
			StringBuilder placeholders = new StringBuilder("(");
			for (int i = 0; i < totalServicos; i++) {
				if (i > 0) {
					placeholders.append(",");
				}
				placeholders.append("?").append(i + 1);
			}
			placeholders.append(")");
			String sql = "select * from SPM_OWNER.SPM_BU_DAILY_CONTRACT where trunc(request_date) = trunc(sysdate)"
					+ " and contract in "
					+ placeholders.toString();
			Query q = entityManager.createNativeQuery(sql, SpmBuDailyContract.class);
			for (int i = 0; i < totalServicos; i++) {
				q.setParameter(i + 1,
						blockServiceIn.getService().get(i).getObjectID());
			}
			listaResultados = q.getResultList();
			// Se a lista nao estiver vazia, significa que o contrato ja foi bloqueado
			// neste dia.
			if (!listaResultados.isEmpty()) {
				retornoValidacao = true;
			}
		} catch (Exception ex) {
			logger.error("Erro ao tentar obter informacoes de PROCESS_CODE e AREA_CODE"
					+ " na tabela SPM_BU_DAILY_CONTRACT", ex);
		} finally {
			close(entityManager, emf);
		}
		return retornoValidacao;
	}

	/**
	 * Método para persistir o motivo da rejeição e a operação recebida na tabela
	 * SPM_BU_DISCARD.
	 * 
	 * @param motivoDescarte
	 * @param xmlRequest
	 */
	public void insertDiscard(String motivoDescarte, String xmlRequest) {
		EntityManagerFactory emf = null;
		EntityManager entityManager = null;
		try {
			emf = Persistence
					.createEntityManagerFactory("GVTProjectPU");
			entityManager = emf.createEntityManager();
			SpmBuDiscard discard = new SpmBuDiscard();
			discard.setDiscardDate(new Date());
			discard.setReason(motivoDescarte);
			discard.setDiscardedCommand(xmlRequest);
			// Uses its own manager and transaction, so the discard is committed independently of
			// any blockage insert; failures are logged, not thrown.
			entityManager.getTransaction().begin();
			entityManager.persist(discard);
			entityManager.getTransaction().commit();
		} catch (Exception ex) {
			logger.error("Erro ao tentar persistir informacoes de bloqueio na tabela "
					+ "SPM_BU_DISCARD", ex);
		} finally {
			close(entityManager, emf);
		}
	}

	/**
	 * 
	 * @param pContract
	 */
	public void insertContract(SpmBuDailyContract pContract) {
		// Uses the manager stored by setEntityManager and opens none of its own, so it must run
		// while that manager is still open, as insertBlockage arranges. If no manager was set this
		// throws, and any failure propagates to the caller.
		EntityManager entityManager = getEntityManager();
		entityManager.getTransaction().begin();
		entityManager.persist(pContract);
		entityManager.getTransaction().commit();
	}

	/**
	 * 
	 * @param pBlockServiceIn
	 * @return
	 */
	public String processObjectId(ResultNaoEnviarBloqueio pBlockServiceIn) {
		StringBuilder builder = new StringBuilder();
		// Builds a quoted, comma-separated list: object IDs A, B and C give ('A','B','C'). The
		// loop writes every ID but the last with a trailing comma, and the last is appended after
		// it, so at least one service is required; with none, size is -1 and get throws.
		int size = pBlockServiceIn.getService().size()  - 1;
		
		builder.append("(");
		int i = 0;
		while (i < (pBlockServiceIn.getService().size() -1)) {
			
			builder.append("'");
			builder.append(pBlockServiceIn.getService().get(i).getObjectID());
			builder.append("'");
			builder.append(",");

			i++;
		}

		builder.append("'");
		builder.append(pBlockServiceIn.getService().get(size).getObjectID());
		builder.append("'");
		
		builder.append(")");

		return builder.toString();
	}

	/**
	 * 
	 * @return
	 */
	public EntityManager getEntityManager() {
		return entityManager;
	}

	/**
	 * 
	 * @param entityManager
	 */
	public void setEntityManager(EntityManager entityManager) {
		this.entityManager = entityManager;
	}

	/**
	 * Encerra o acesso ao banco de uma chamada: desfaz a transacao que ficou aberta e fecha o
	 * gerenciador e a fabrica (os nulos sao ignorados).
	 * 
	 * @param entityManager
	 * @param emf
	 */
	static void close(EntityManager entityManager, EntityManagerFactory emf) {
		if (entityManager != null) {
			if (entityManager.getTransaction().isActive()) {
				entityManager.getTransaction().rollback();
			}
			entityManager.close();
		}
		if (emf != null) {
			emf.close();
		}
	}

	/**
	 * Returns the service ID when exactly one SpmBuBlocked row has it with process code PARCO,
	 * TOTCO or LDPAR. No match or several matches throw inside the try, which logs a warning and
	 * returns null. The factory and manager are created before the try, so a failure there reaches
	 * the caller.
	 */
	public String verifyBlocked(String designador) {

		EntityManagerFactory emf = Persistence
				.createEntityManagerFactory("GVTProjectPU");
		EntityManager entityManager = emf.createEntityManager();
		List<String> listaValores = new ArrayList<String>();
		listaValores.add("PARCO");
		listaValores.add("TOTCO");
		listaValores.add("LDPAR");

		
		try {
			Query q = entityManager.createQuery
				("select b from SpmBuBlocked b where b.processCode in :processCode " + "and b.serviceId = :serviceId");
			q.setParameter("serviceId", designador);
			q.setParameter("processCode", listaValores);

			SpmBuBlocked bloqueio = (SpmBuBlocked) q.getSingleResult();
			return bloqueio.getServiceId();
		} catch (Exception ex) {
			logger.warn(ex);
			return null;
		} finally {
			close(entityManager, emf);
		}

	}

	/**
	 * 
	 * @param areaCode
	 * @param designador
	 * @return
	 */
	public String verifyDailyBlockage(String areaCode, String designador) {

		// The factory and manager are built outside the try, so a failure while creating them
		// reaches the caller instead of returning null.
		EntityManagerFactory emf = Persistence
				.createEntityManagerFactory("GVTProjectPU");
		EntityManager entityManager = emf.createEntityManager();

		try {
			String sql = "SELECT * from " + "SPM_OWNER.SPM_BU_REQUEST where area_Code = ?1"
					+ " and " + "service_Id = ?2" + " and "
					+ "trunc(creation_Date) = trunc(sysdate)";
			// No same-day request for the area and service throws and returns null; of several,
			// the first is taken.
			Query q = entityManager.createNativeQuery(sql, SpmBuRequest.class);
			q.setParameter(1, areaCode);
			q.setParameter(2, designador);
			q.setMaxResults(1);
			SpmBuRequest bloqueio = (SpmBuRequest) q.getSingleResult();
			if(bloqueio == null) {
				return null;
			}

			return bloqueio.getServiceId();

		} catch (Exception ex) {
			logger.warn(ex);
			return null;
		} finally {
			close(entityManager, emf);
		}

	}

	/**
	 * 
	 * @param contractId
	 * @return
	 */
	public String verifyBlockageProtection(String contractId) {

		EntityManagerFactory emf = Persistence
				.createEntityManagerFactory("GVTProjectPU");
		close(emf.createEntityManager(), emf);

		return null;
	}

	/**
	 * Método de consulta que verifica se o serviço já existe na tabela de
	 * bloqueados.
	 * 
	 * @param designador
	 * @param codigoProcesso
	 * @return
	 */
	public Boolean verificaClienteBloqueado(String designador, String codigoProcesso) {
		List<SpmBuBlocked> listaBloqueios = new ArrayList<SpmBuBlocked>();
		Boolean retorno = false;
		EntityManagerFactory emf = null;
		EntityManager entityManager = null;
		try {
			emf = Persistence
				.createEntityManagerFactory("GVTProjectPU");
			entityManager = emf.createEntityManager();

			Query q = entityManager.createQuery("SELECT s FROM SpmBuBlocked s"
					+ " where s.serviceId = :serviceId" + " and s.processCode = :processCode");
			q.setParameter("serviceId", designador);
			q.setParameter("processCode", codigoProcesso);

			// Returns true when at least one row matches both the service and the process code; no
			// match, and any query error (which is logged), both give false.
			listaBloqueios = q.getResultList();

			if (listaBloqueios != null && !listaBloqueios.isEmpty()) {
				retorno = true;
			}

		} catch (Exception ex) {
			logger.error("Erro ao verificar se o cliente já existe na tabela SPM_BU_BLOCKED",
					ex);
		} finally {
			close(entityManager, emf);
		}
		return retorno;
	}

}
