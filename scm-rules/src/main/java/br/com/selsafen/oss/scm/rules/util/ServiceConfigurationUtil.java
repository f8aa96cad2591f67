package br.com.selsafen.oss.scm.rules.util;

import br.com.selsafen.oss.scm.blockService.BlockServiceIn;
import br.com.selsafen.oss.scm.blockService.CustomerFacingServiceAtomic;
import br.com.selsafen.oss.scm.blockService.ServiceBlockage;
import br.com.selsafen.oss.scm.daoimpl.BlockageUnBlockageDAOImpl;
import br.com.selsafen.oss.scm.dto.BlockServiceDTO;
import br.com.selsafen.oss.scm.entity.SpmBuArea;
import br.com.selsafen.oss.scm.entity.SpmBuMapBlocked;
import br.com.selsafen.oss.scm.entity.SpmBuProcessDesc;
import br.com.selsafen.oss.scm.entity.SpmBuRequest;
import br.com.selsafen.oss.scm.helper.DroolsHelper;
import br.com.selsafen.oss.scm.rules.result.ResultNaoEnviarBloqueio;

import com.thoughtworks.xstream.XStream;

import java.io.StringWriter;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * Static helpers that build and adjust SpmBuRequest lists for blockage handling. The list methods
 * change the list held by the result in place and return that same list.
 */
public class ServiceConfigurationUtil {

	/**
	 * Shared by every method here except atualizarListaRequestAgregados, which creates its own
	 * instance.
	 */
	public static BlockageUnBlockageDAOImpl dao = new BlockageUnBlockageDAOImpl();

	/**
	 * Monta um Objeto Request a partir do Bloqueio
	 * 
	 * @param bloqueio
	 * @return Lista de request com bloqueio.
	 * @throws JAXBException
	 */
	public static List<SpmBuRequest> montarListaRequest(BlockServiceIn bloqueio) throws JAXBException {
		// One request per service in bloqueio. An empty service list gives an empty result.
		List<SpmBuRequest> listaRequest = new ArrayList<SpmBuRequest>();

		SpmBuRequest request = null;
		for (CustomerFacingServiceAtomic cliente : bloqueio.getService()) {
			request = new SpmBuRequest();
			DroolsHelper helper = new DroolsHelper();
			request.setServiceId(cliente.getServiceId());
			request.setProductType(validateProductType(cliente.getServiceId()));
			// Every request takes its object id from the first service, not from the current one.
			request.setObjectId(bloqueio.getService().get(0).getObjectID());
			request.setRequestedBy(bloqueio.getServiceBlockage().getRequestedBy());
			request.setTriggeredBy(bloqueio.getServiceBlockage().getTriggeredBy());
			// Aging also comes from the first service; a null aging becomes 1.
			request.setAging(validateAging(bloqueio.getService().get(0).getAging()));
			request.setServiceType(cliente.getServiceId());
			// Each request carries the whole input marshalled to XML, not only its own service.
			// Marshalling runs once per service.
			request.setRequestXml(parseXML(bloqueio));
			request.setBlockScenario(bloqueio.getServiceBlockage().getBlockageScenario());
			// The array is read by position: index 0 goes to video, 1 to technology, 2 to voice.
			// When it is not null it needs at least three entries.
			String[] tecnologias = helper.obterTecnologia(request.getServiceId());
			if (tecnologias != null) {
				request.setTechnology(tecnologias[1]);
				request.setTechnologyVoice(tecnologias[2]);
				request.setTechnologyVideo(tecnologias[0]);
			}
			listaRequest.add(request);
		}
		return listaRequest;
	}

	/**
	 * Preenche um objeto request.
	 * 
	 * @param request
	 * @param blockServiceIn
	 * @return O objeto request preenchido
	 */
	public static SpmBuRequest preencherRequest(SpmBuRequest request, BlockServiceIn blockServiceIn) {

		// The createdBy value of the blockage is the key used to look up the area.
		String blockageType = blockServiceIn.getServiceBlockage().getBlockageType();
		String blockageArea = blockServiceIn.getServiceBlockage().getCreatedBy();

		// Buscando os dados de processo, area, etc
		SpmBuMapBlocked map = dao.findSpmBuMapBlocked(blockageType, blockServiceIn.getServiceBlockage().getBlockageScenario().toString());
		// The mapping for the blockage type and scenario must exist, since its process code
		// selects the description. The description and area are also read without null checks.
		SpmBuProcessDesc desc = dao.returnProcessDesc(map.getProcessCode());
		SpmBuArea area = dao.returnBlockageArea(blockageArea);

		// Only parseXML throws the checked JAXBException. On failure the stack trace is printed
		// and the request is returned with the fields set before it; later fields stay unset.
		try {
			request.setServiceId(request.getServiceId());
			// A new part id is taken from the DAO on every call.
			request.setPartId(dao.generatePartId());
			request.setProcessCode(map.getProcessCode());
			request.setProcessDesc(desc.getNome());
			request.setCreatedBy(area.getNome());
			request.setAreaCode(map.getAreaCode());
			// Product type is recomputed from the service id, replacing any earlier value.
			request.setProductType(validateProductType(request.getServiceId()));
			request.setObjectId(blockServiceIn.getService().get(0).getObjectID());
			request.setRequestedBy(blockServiceIn.getServiceBlockage().getRequestedBy());
			request.setTriggeredBy(blockServiceIn.getServiceBlockage().getTriggeredBy());
			request.setAging(validateAging(blockServiceIn.getService().get(0).getAging()));
			request.setCommandType(map.getNewTypeCode());
			// Service type is looked up from the product type, replacing the service id set by
			// montarListaRequest.
			request.setServiceType(dao.validarServiceTy(request.getProductType()));
			request.setRequestXml(parseXML(blockServiceIn));
			request.setBlockScenario(map.getBlockScenario());
			request.setTechnology(request.getTechnology());
			request.setTechnologyVideo(request.getTechnologyVideo());
			request.setTechnologyVoice(request.getTechnologyVoice());
			request.setQueueType("A");
			request.setCreationDate(new Date());

		} catch (JAXBException e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * Substitui os acessos encontrados e altera o objeto Request
	 * 
	 * @param result
	 * @return Nova lista de Request.
	 */
	public static List<SpmBuRequest> atualizarListaRequest(ResultNaoEnviarBloqueio result) {
		List<SpmBuRequest> listaRequest = result.getListaRequest();
		List<SpmBuRequest> listaAcessos = result.getDesignadoresAssociados();
		BlockServiceIn bloqueio = result.getBloqueio();
		SpmBuRequest request = null;
		// Size is captured before the loops, so requests appended during them are not visited by
		// the index loop.
		Integer tamanhoLista = listaRequest.size();

		// A request with the same service id as the access is replaced by the access, in its
		// place. When no request has it, one request is built for the access and appended.
		for (SpmBuRequest acesso : listaAcessos) {
			request = new SpmBuRequest();
			for (int i = 0; i < tamanhoLista; i++) {
				if (listaRequest.get(i).getServiceId().equals(acesso.getServiceId())) {
					// Encontrou um servico, então substitui o antigo pelo novo da lista de Acessos
					listaRequest.set(i, acesso);
					request = null;
				}
			}
			if (request != null) {
				// Caso contrário, cria um novo request para o acesso
				request.setServiceId(acesso.getServiceId());
				request.setProductType(validateProductType(acesso.getServiceId()));
				request.setObjectId(bloqueio.getService().get(0).getObjectID());
				request.setRequestedBy(bloqueio.getServiceBlockage().getRequestedBy());
				request.setTriggeredBy(bloqueio.getServiceBlockage().getTriggeredBy());
				request.setAging(validateAging(bloqueio.getService().get(0).getAging()));
				// This XML is built from the result through XStream, not through JAXB.
				request.setRequestXml(parseXML(convertResultToDTO(result)));
				request.setTechnology(acesso.getTechnology());
				request.setTechnologyVideo(acesso.getTechnologyVideo());
				request.setTechnologyVoice(acesso.getTechnologyVoice());
				listaRequest.add(request);
			}
		}
		return listaRequest;
	}

	/**
	 * Atualiza a lista de requests dos agregados de acordo com o bloqueio feito.
	 * 
	 * @param result
	 * @return
	 */
	public static List<SpmBuRequest> atualizarListaRequestAgregados(ResultNaoEnviarBloqueio result) {
		List<SpmBuRequest> listaRequest = result.getListaRequest();
		List<SpmBuRequest> listaAcessos = result.getDesignadoresAssociados();
		SpmBuRequest request = null;
		BlockageUnBlockageDAOImpl dao = new BlockageUnBlockageDAOImpl();
		String elemento = null;
		// The mapping is looked up with the result's blockage type and tipoBloqueio.
		SpmBuMapBlocked spmBuMapBlocked = dao.findSpmBuMapBlocked(result.getServiceBlockage().getBlockageType(), result.getTipoBloqueio());

		Integer tamanhoLista = listaRequest.size();
		// Runs only when the old type code is in the list in validarServicosAgregadosBloqueio.
		// Otherwise the list is returned unchanged.
		if (validarServicosAgregadosBloqueio(spmBuMapBlocked)) {
			// As in atualizarListaRequest: the access replaces the request with its service id, or
			// one new request is appended for it.
			for (SpmBuRequest acesso : listaAcessos) {
				request = new SpmBuRequest();
				for (int i = 0; i < tamanhoLista; i++) {
					if (listaRequest.get(i).getServiceId().equals(acesso.getServiceId())) {
						// Encontrou um servico, então substitui o antigo pelo novo da lista de Acessos
						listaRequest.set(i, acesso);
						request = null;
					}
				}
				if (request != null) {
					// Caso contrário, cria um novo request para o acesso
					elemento = verificarElementoDesignadores(acesso);
					request.setServiceType(elemento);
					request.setServiceId(acesso.getServiceId());
					request.setProductType(validateProductType(acesso.getServiceId()));
					// A new type code of "BLO" gives BLOCKAGE, and any other value gives
					// ACTIVATE_SERVICE. The new type code must not be null.
					if (spmBuMapBlocked.getNewTypeCode().equals("BLO")) {
						request.setCommandType("BLOCKAGE");
					} else {
						request.setCommandType("ACTIVATE_SERVICE");
					}
					listaRequest.add(request);
				}
			}
		}
		return listaRequest;
	}

	/**
	 * Verifica se o elemento dos designadores é algum dos abaixo.
	 * 
	 * @param acesso
	 * @return
	 */
	public static String verificarElementoDesignadores(SpmBuRequest acesso) {
		// Exact, case-sensitive match against the listed names. A null service type returns null.
		String retorno = null;
		if (acesso.getServiceType() != null) {
			if (acesso.getServiceType().equals("GVT_MUSIC") || acesso.getServiceType().equals("GVT PROTEGE VOCE")
					|| acesso.getServiceType().equals("GVT PROTEGE VOCE +") || acesso.getServiceType().equals("GVT PROTEGE VOCE FAMILIA")
					|| acesso.getServiceType().equals("GVT PROTEGE VOCE FAMILIA MAIS") || acesso.getServiceType().equals("GVT PROTEGE VOCE EMPRESAS")) {
				retorno = acesso.getServiceType();
			}
		}
		return retorno;
	}

	/**
	 * Valida o bloqueio de acesso dos serviços agregados.
	 * 
	 * @param spmBuMapBlocked
	 * @return
	 */
	public static boolean validarServicosAgregadosBloqueio(SpmBuMapBlocked spmBuMapBlocked) {
		// Returns true only when the old type code is one of the listed codes. A null old type
		// code throws NullPointerException.
		boolean retorno = true;
		if (!spmBuMapBlocked.getOldTypeCode().equals("BIO_ADSL") && !spmBuMapBlocked.getOldTypeCode().equals("DSC")
				&& !spmBuMapBlocked.getOldTypeCode().equals("DCI") && !spmBuMapBlocked.getOldTypeCode().equals("BIO")
				&& !spmBuMapBlocked.getOldTypeCode().equals("BIO_TV") && !spmBuMapBlocked.getOldTypeCode().equals("TOPRT")
				&& !spmBuMapBlocked.getOldTypeCode().equals("TOTCO") && !spmBuMapBlocked.getOldTypeCode().equals("TOTPR")
				&& !spmBuMapBlocked.getOldTypeCode().equals("TOTRE") && !spmBuMapBlocked.getOldTypeCode().equals("TOTPD")
				&& !spmBuMapBlocked.getOldTypeCode().equals("TOPDA") && !spmBuMapBlocked.getOldTypeCode().equals("TOPRB")
				&& !spmBuMapBlocked.getOldTypeCode().equals("BPRDA") && !spmBuMapBlocked.getOldTypeCode().equals("TOTDE")) {
			retorno = false;
		}
		return retorno;
	}

	/**
	 * Marca para remoção os serviços de Bloqueio da lista de Request
	 * 
	 * @param result
	 * @return Lista de Request
	 */
	public static List<SpmBuRequest> removerBloqueioDaLista(ResultNaoEnviarBloqueio result) {
		// Nothing is removed here. Matches are passed to result.addRemoveItem, once per equal id
		// in listaAcessos.
		List<SpmBuRequest> listaRequest = result.getListaRequest();
		List<String> listaAcessos = result.getListaAcessos();

		Iterator<SpmBuRequest> iterator = listaRequest.iterator();
		while (iterator.hasNext()) {
			SpmBuRequest req = iterator.next();
			for (String reqServiceId : listaAcessos) {
				if (reqServiceId.equals(req.getServiceId())) {
					result.addRemoveItem(req);
				}
			}
		}
		return listaRequest;
	}

	/**
	 * Remove o bloqueio da lista Daily
	 * 
	 * @param result
	 * @return Lista de request
	 */
	public static List<SpmBuRequest> removerBloqueioDaListaDaily(ResultNaoEnviarBloqueio result) {
		List<SpmBuRequest> listaRequest = result.getListaRequest();
		List<String> listaAcessos = result.getListaAcessosBloqueios();
		List<SpmBuRequest> listaInativos = result.getListaItensInvalidos();

		// The first branch runs only when the list exists and is empty; a null list takes the else
		// branch. Service ids are compared ignoring case.
		if (listaAcessos != null && listaAcessos.isEmpty()) {
			for (int i = 0; i < listaRequest.size(); i++) {
				if (result.getDesignadoresAssociados() != null) {
					for (SpmBuRequest request : result.getDesignadoresAssociados()) {
						if (listaRequest.get(i).getServiceId().equalsIgnoreCase(request.getServiceId())) {
							listaRequest.set(i, request);
						}
					}
				}
				if (listaInativos != null) {
					for (SpmBuRequest inativos : listaInativos) {
						if (!listaRequest.isEmpty()) {
							if (listaRequest.get(i).getServiceId().equalsIgnoreCase(inativos.getServiceId())) {
								listaRequest.remove(i);
								// Steps back, so the request shifted into index i is checked too.
								i--;
								break;
							}
						}
					}
				}
			}
		} else {
			// Here associated requests are removed by service id and not added back.
			List<SpmBuRequest> listaAssociados = result.getDesignadoresAssociados();
			for (int i = 0; i < listaRequest.size(); i++) {
				if (listaAssociados != null) {
					for (int j = 0; j < listaAssociados.size(); j++) {
						if (!listaRequest.isEmpty() && listaRequest.get(i).getServiceId().equalsIgnoreCase(listaAssociados.get(j).getServiceId())) {
							listaRequest.remove(i);
							i--;
							break;
						}
					}
				}
			}
		}
		return listaRequest;
	}

	/**
	 * Remove bloqueio da lista em caso de acessos convivencia
	 * 
	 * @param result
	 * @return Lista de request sem o bloqueio
	 */
	public static List<SpmBuRequest> removerBloqueioDaListaCoexist(ResultNaoEnviarBloqueio result) {
		List<SpmBuRequest> listaRequest = result.getListaRequest();
		List<String> listaAcessos = result.getListaAcessosConvivencia();
		List<SpmBuRequest> listaInativos = result.getListaItensInvalidos();

		// Same rules as removerBloqueioDaListaDaily, but driven by the coexistence access list.
		if (listaAcessos != null && listaAcessos.isEmpty()) {
			for (int i = 0; i < listaRequest.size(); i++) {
				if (result.getDesignadoresAssociados() != null) {
					for (SpmBuRequest request : result.getDesignadoresAssociados()) {
						if (listaRequest.get(i).getServiceId().equalsIgnoreCase(request.getServiceId())) {
							listaRequest.set(i, request);
						}
					}
				}
				if (listaInativos != null) {
					for (SpmBuRequest inativos : listaInativos) {
						if (!listaRequest.isEmpty()) {
							if (listaRequest.get(i).getServiceId().equalsIgnoreCase(inativos.getServiceId())) {
								listaRequest.remove(i);
								// Steps back, so the request shifted into index i is checked too.
								i--;
								break;
							}
						}
					}
				}
			}
		} else {
			List<SpmBuRequest> listaAssociados = result.getDesignadoresAssociados();
			for (int i = 0; i < listaRequest.size(); i++) {
				if (listaAssociados != null) {
					for (int j = 0; j < listaAssociados.size(); j++) {
						if (!listaRequest.isEmpty() && listaRequest.get(i).getServiceId().equalsIgnoreCase(listaAssociados.get(j).getServiceId())) {
							listaRequest.remove(i);
							i--;
							break;
						}
					}
				}
			}
		}

		return listaRequest;
	}

	/**
	 * Faz a remoção do contrato da lista de resquest.
	 * 
	 * @param result
	 * @return
	 */
	public static List<SpmBuRequest> removerContratoDaLista(ResultNaoEnviarBloqueio result) {
		List<SpmBuRequest> listaRequest = result.getListaRequest();
		// Removes requests whose object id matches a protected contract, ignoring case. A null
		// contract list leaves the list unchanged.
		List<String> listaContratos = result.getListaContratosProtegidos();
		if (listaContratos != null) {
			for (int i = 0; i < listaRequest.size(); i++) {
				for (int j = 0; j < listaContratos.size(); j++) {
					if (listaRequest.get(i).getObjectId().equalsIgnoreCase(listaContratos.get(j))) {
						listaRequest.remove(i);
						i--;
						break;
					}
				}
			}
		}
		return listaRequest;
	}

	/**
	 * Cria um DTO a partir do resultado para gerar o XML.
	 * 
	 * @param result
	 * @return
	 */
	public static BlockServiceDTO convertResultToDTO(ResultNaoEnviarBloqueio result) {
		// Only service and serviceBlockage are copied into the DTO.
		BlockServiceDTO block = new BlockServiceDTO();
		block.setService(result.getService());
		block.setServiceBlockage(result.getServiceBlockage());
		return block;
	}

	/**
	 * Retorna o tipo de produto (TV, DADOS ou VOZ) de acordo com o ID do serviço.
	 * 
	 * @param serviceId
	 * @return
	 */
	public static String validateProductType(String serviceId) {
		// "-050" is checked before "-013", so an id containing both is TV. An id with neither is
		// VOZ. serviceId must not be null.
		if (serviceId.contains("-050")) {
			return "TV";
		} else if (serviceId.contains("-013")) {
			return "DADOS";
		} else {
			return "VOZ";
		}
	}

	/**
	 * Faz o Parse em XML
	 * 
	 * @param blockServiceIn
	 * @return Retorna uma String com o XML desejado.
	 * @throws JAXBException
	 */
	public static String parseXML(BlockServiceIn blockServiceIn) throws JAXBException {
		// A new JAXBContext is built on every call.
		JAXBContext context = JAXBContext.newInstance(BlockServiceIn.class);
		Marshaller marshaller = context.createMarshaller();
		StringWriter sw = new StringWriter();
		marshaller.marshal(blockServiceIn, sw);

		return sw.toString();
	}

	/**
	 * Converte o Dto para XML.
	 * 
	 * @param result
	 * @return Retorna uma String com o XML desejado.
	 */
	public static String parseXML(BlockServiceDTO result) {
		XStream xstream = new XStream();
		// Aliases make the root element BlockServiceIn and the child elements service and
		// serviceBlockage instead of class names.
		xstream.alias("BlockServiceIn", BlockServiceDTO.class);
		xstream.alias("service", CustomerFacingServiceAtomic.class);
		xstream.alias("serviceBlockage", ServiceBlockage.class);
		return xstream.toXML(result);
	}

	/**
	 * Valida o aging.
	 * 
	 * @param bigInteger
	 * @return
	 */
	public static BigInteger validateAging(BigInteger bigInteger) {
		// A null aging defaults to 1.
		if (bigInteger != null) {
			return bigInteger;
		} else {
			return BigInteger.ONE;
		}
	}

}
