/*
 * Supports blockage decisions by looking up designators and their technologies in the Siebel and
 * inventory web services, and by reading and writing blockage, discard and protection records
 * through one shared static DAO. Most methods take a ResultNaoEnviarBloqueio that carries the
 * request list, the requested services and the blockage. The verify methods return the designators
 * or contracts that the DAO reports, and record a discard for each hit. The update and remove
 * methods hand list rewriting to ServiceConfigurationUtil. A failed lookup in
 * getAssociatedDesignator becomes a DroolsException, while obterTecnologia only logs the failure
 * and returns default values.
 */
package br.com.selsafen.oss.scm.helper;

import br.com.selsafen.oss.inventory.service.impl.GetAccountItems;
import br.com.selsafen.oss.inventory.service.impl.GetAccountItemsResponse;
import br.com.selsafen.oss.inventory.service.impl.GetItem;
import br.com.selsafen.oss.inventory.service.impl.GetItemResponse;
import br.com.selsafen.oss.inventory.service.impl.InventoryServiceLocator;
import br.com.selsafen.oss.scm.blockService.BlockServiceIn;
import br.com.selsafen.oss.scm.blockService.CustomerFacingServiceAtomic;
import br.com.selsafen.oss.scm.daoimpl.BlockageUnBlockageDAOImpl;
import br.com.selsafen.oss.scm.dto.BlockServiceDTO;
import br.com.selsafen.oss.scm.entity.SpmBuRequest;
import br.com.selsafen.oss.scm.exception.DroolsException;
import br.com.selsafen.oss.scm.rules.result.ResultNaoEnviarBloqueio;
import br.com.selsafen.oss.scm.rules.util.Constantes;
import br.com.selsafen.oss.scm.rules.util.ServiceConfigurationUtil;
import br.com.selsafen.oss.siebelservices.CommonSiebelServiceLocator;
import br.com.selsafen.oss.siebelservices.GetServicesOfOrderOut;
import br.com.selsafen.oss.siebelservices.ServicoVO;

import com.gvt.www.ws.eai.oss.inventory.api.Account;
import com.gvt.www.ws.eai.oss.inventory.api.Address;
import com.gvt.www.ws.eai.oss.inventory.api.Item;
import com.gvt.www.ws.eai.oss.inventory.api.ItemKey;
import com.gvt.www.ws.eai.oss.inventory.api.Param;

import java.util.ArrayList;
import java.util.List;

import org.apache.axis.AxisFault;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public class DroolsHelper {
	
	/**
	 * Static, so every instance and call shares one DAO for all database reads and writes.
	 */
	private static final BlockageUnBlockageDAOImpl dao = new BlockageUnBlockageDAOImpl();
	private static final Logger logger = LogManager.getLogger(DroolsHelper.class);
	private InventoryServiceLocator inventoryLocator = new InventoryServiceLocator();
	
	/**
	 * Serialises the whole result to XML and stores it with the result's own discard reason; each
	 * verify method below calls this once per hit.
	 */
	public void prepareAndInsertDiscard(ResultNaoEnviarBloqueio result){
		BlockServiceDTO block = ServiceConfigurationUtil.convertResultToDTO(result);
		String xmlRequest = ServiceConfigurationUtil.parseXML(block);
		String motivoDescarte = result.getMotivoDescarte();
		dao.insertDiscard(motivoDescarte, xmlRequest);
	}
	
	/**
	 * A failed Siebel or inventory lookup is logged and ends in DroolsException, so no partial
	 * list is taken as the whole.
	 */
	public List<SpmBuRequest> getAssociatedDesignator(ResultNaoEnviarBloqueio result) throws DroolsException{
		// Also serves as the record of designators already taken, for the duplicate check in the
		// filter below.
		List<SpmBuRequest> listaDesignadores = new ArrayList<>();
		try {
			InventoryServiceLocator inventoryLocator = new InventoryServiceLocator();
			CommonSiebelServiceLocator siebelLocator = new CommonSiebelServiceLocator();
			for(CustomerFacingServiceAtomic requestService : result.getService()){
				// One Siebel call per requested service, with that service's id passed as the
				// order lookup key.
				GetServicesOfOrderOut siebelOut = siebelLocator.getCommonSiebelPort().getServicesOfOrder(requestService.getServiceId());
				for(ServicoVO servico : siebelOut.getServicos()){
					// Keeps only designators with no "-" or with a "-013" or "-050" suffix, each once
					// (services of one order share their designators); other suffixed services
					// returned for the order are skipped.
					if((!servico.getServiceId().contains("-") || (servico.getServiceId().contains("-013") || servico.getServiceId().contains("-050")))
							&& listaDesignadores.stream().noneMatch(taken -> taken.getServiceId().equals(servico.getServiceId()))){
						String serviceId = servico.getServiceId();
						SpmBuRequest sbr = new SpmBuRequest();
						sbr.setServiceId(serviceId);
						// Every entry gets the same command type, taken from the blockage
						// scenario.
						sbr.setCommandType(result.getServiceBlockage().getBlockageScenario());
						
						GetItem item = new GetItem();
						ItemKey itemKey = new ItemKey();
						itemKey.setDesignatorKey(serviceId);
						item.setItemKey(itemKey);
						
						// One inventory call per designator that passes the filter; only the first
						// returned item is read.
						GetItemResponse itemResponse = inventoryLocator.getInventoryImplPort().getItem(item);
						if(itemResponse.get_return() != null) {
							Item designador = itemResponse.get_return().getItems(0);
							
							if(designador.getParam() != null){
								for (Param param : designador.getParam()) {
									if (param.getName().equals("TecnologiaTV")) {
										sbr.setTechnologyVideo(param.getValue());
									} else if (param.getName().equals(Constantes.TECNOLOGIA_VOZ)) {
										if (param.getValue().contains("SIP")) {
											sbr.setTechnology("IMS");
											sbr.setTechnologyVoice(param.getValue());
										} else {
											// A non-SIP voice value must hold a "/", e.g. "A/B"
											// gives technology "A" and voice "B"; without it
											// array[1] throws, and the catch below fails the
											// lookup.
											String[] array = param.getValue().split("/");
											sbr.setTechnology(array[0]);
											sbr.setTechnologyVoice(array[1]);
										}
									}
								}
							}
							
							
							// The requested id decides what is kept. For example, a request
							// "X-013" keeps Siebel services "Y-013" and "Y-050" but drops "Y". A
							// request "X-050" keeps only "-050" ids. A request with any other
							// suffix keeps nothing. A dropped designator is not in the list, so a
							// later request can query it again.
							if(!requestService.getServiceId().contains("-")){
								listaDesignadores.add(sbr);
							}else if (requestService.getServiceId().contains("-013")){
								if(serviceId.contains("-013") || serviceId.contains("-050")){
									listaDesignadores.add(sbr);
								}
							}else if (requestService.getServiceId().contains("-050")){
								if(serviceId.contains("-050")){
									listaDesignadores.add(sbr);
								}
							}
						}
						
					}
				}
			}
		} catch (AxisFault e) {
			logger.error("Erro ao realizar busca de designadores no IS. " + e.getMessage(), e);
			throw new DroolsException("Erro ao realizar busca de designadores no IS.", e);
		} catch (Exception e) {
			logger.error("Erro generico realizar busca de designadores no IS. " + e.getMessage(), e);
			throw new DroolsException("Erro generico realizar busca de designadores no IS.", e);
		}
		
		return listaDesignadores;
	}
	
	/**
	 * Appends to the two caller-owned lists: valid children of the access that holds
	 * designadorOrdem go to listaDesignadores, and the others go to listaInvalidos. If no access
	 * holds designadorOrdem, neither list changes.
	 */
	public void preencherDesignadores(GetAccountItemsResponse response, List<SpmBuRequest> listaDesignadores, List<SpmBuRequest> listaInvalidos, String tipoDesignador, String designadorOrdem){
		// First pass finds the access that holds designadorOrdem among its children; if several
		// do, the last match wins. Missing addresses, items and children are skipped, as below.
		String acessoArrasto = null;
		if(response.get_return().getAccounts() != null){
			for (Account account : response.get_return().getAccounts()) {
				if (account.getAddress() != null)
				for (Address address : account.getAddress()) {
					if (address.getItems() != null)
					for (Item acesso : address.getItems()) {

						if (acesso.getItems() != null)
						for (Item designador : acesso.getItems()) {
							// designadorOrdem must be non-null, and each child must have a
							// designator, or this line throws.
							if (designadorOrdem.equals(designador.getDesignator().getValue())){
								acessoArrasto = acesso.getDesignator().getValue();
							}
						}

					}	
				}
			}
		}
		// Second pass: it collects every child of the matched access, designadorOrdem itself
		// included.
		if(response.get_return().getAccounts() != null && acessoArrasto != null){
			for (int i = 0; i < response.get_return().getAccounts().length; i++) {
				Account account = response.get_return().getAccounts(i);
				if (account.getAddress() != null){
					for (int j = 0; j < account.getAddress().length; j++) {
						Address address = account.getAddress(j);
						if (address.getItems() != null){
							for (int k = 0; k < address.getItems().length; k++) {
								
								Item item = address.getItems(k);
								if(item.getItems() != null){
								// The access designator is compared only for items that have
								// children, so an access with no children is never matched.
								if (acessoArrasto.equals(item.getDesignator().getValue())){
									
									for (int l = 0; l < item.getItems().length; l++) {
										
										Item subItem = item.getItems(l);
										
										SpmBuRequest sbr = new SpmBuRequest();
										sbr.setServiceId(subItem.getDesignator().getValue());
										
										
										// Entries with an invalid status go to listaInvalidos with
										// only the service id set, without technology.
										if (validarStatus(subItem.getStatus())){

											if (subItem.getDesignator() != null) {
												
												// Technology is filled in only for VOZ and TV. For
												// other types, such as DADOS, the entry carries only
												// the service id.
												if (tipoDesignador.equals("VOZ") || tipoDesignador.equals("TV")){
													popularTechnology(subItem, sbr);
												}
												listaDesignadores.add(sbr);
											}
										}else{
											listaInvalidos.add(sbr);
											}
									}
								}
								}
							}
						}
					}
				}
			}
			// checkDragDesignators removes entries from this same list in place, so the caller
			// sees the filtering even though the returned reference is kept only locally.
			if(listaDesignadores!=null && listaDesignadores.size()>0){
				listaDesignadores = checkDragDesignators(listaDesignadores, tipoDesignador);
				
			}
		}
	}

	/**
	 * Applies the same parameter rules as getAssociatedDesignator, and a later parameter
	 * overwrites an earlier one. A non-SIP voice value without "/" throws here, and the exception
	 * leaves preencherDesignadores, which has no catch.
	 */
	private void popularTechnology(Item subItem, SpmBuRequest sbr) {
		if (subItem.getParam() != null && subItem.getParam().length > 0) {
			for (int m = 0; m < subItem.getParam().length; m++) {
				if (subItem.getParam(m).getName().equals("TecnologiaTV")) {
					sbr.setTechnologyVideo(subItem.getParam(m).getValue());
				} else if (subItem.getParam(m).getName().equals(Constantes.TECNOLOGIA_VOZ)) {
					if (subItem.getParam(m).getValue().contains("SIP")) {
						sbr.setTechnology("IMS");
						sbr.setTechnologyVoice(subItem.getParam(m).getValue());
					} else {
						String[] array = subItem.getParam(m).getValue().split("/");
						sbr.setTechnology(array[0]);
						sbr.setTechnologyVoice(array[1]);
					}
				}
			}
		}
	}
	
	/**
	 * Stores the blockage together with the current request list, in a single DAO call.
	 */
	public void sendBlockage(ResultNaoEnviarBloqueio result){
		BlockServiceIn bloqueio = result.getBloqueio();
		List<SpmBuRequest> listaAcessos = result.getListaRequest();
		dao.insertBlockage(bloqueio, listaAcessos);
	}
	
	public List<String> verifyBlockage(ResultNaoEnviarBloqueio result){
		List<SpmBuRequest> listaAcessos = result.getListaRequest();
		// The blockage type is what the DAO receives as the process code.
		String processCode = result.getServiceBlockage().getBlockageType();
		return dao.verifyBlockage(listaAcessos,processCode);
	}
	
 	/**
 	 * Asks the DAO, once per request, whether its service id is already blocked, and collects the
 	 * non-null designators it returns.
 	 */
 	public List<String> verifyBlocked(ResultNaoEnviarBloqueio result) {
		
		List<String> listaAcessosQueSeraoDescartados = new ArrayList<>(); 
		String designador = null;
		List<SpmBuRequest> listaRequest = result.getListaRequest();
		for (SpmBuRequest request : listaRequest){
			designador = dao.verifyBlocked(request.getServiceId());
			if(designador != null){
				listaAcessosQueSeraoDescartados.add(designador);
				// Records a discard for the whole result on each hit, so two blocked requests give
				// two identical discard inserts.
				prepareAndInsertDiscard(result);
				
			}
		}
		return listaAcessosQueSeraoDescartados;
	}
	
	/**
	 * Every insert carries the caller's reason rather than the result's own discard reason.
	 */
	public void sendDiscard(ResultNaoEnviarBloqueio result, String motivoDescarte){
		BlockServiceDTO block = ServiceConfigurationUtil.convertResultToDTO(result);
		for(String designador : result.getListaAcessos()){
			if (designador != null){
				// The XML is built from the whole block, not from the designator, so three
				// non-null entries give three identical inserts; null entries add nothing.
				String xmlRequest = ServiceConfigurationUtil.parseXML(block);
				dao.insertDiscard(motivoDescarte, xmlRequest);
			}
		}
	}
	
	public List<String> verifyDailyBlockage(ResultNaoEnviarBloqueio result){
		List<String> designadorDescarte = new ArrayList<>();
		String designador = null;
		// The area code comes from the blockage's createdBy, so getBloqueio() and its service
		// blockage must be non-null.
		String areaCode = result.getBloqueio().getServiceBlockage().getCreatedBy();
		List<SpmBuRequest> listaRequest = result.getListaRequest();
		for (SpmBuRequest request : listaRequest){
			designador = dao.verifyDailyBlockage(areaCode, request.getServiceId());
			if(designador != null){
				designadorDescarte.add(designador);
				prepareAndInsertDiscard(result);
				
			}
		}
		return designadorDescarte;
	}
	
	public List<String> verifyBlockageProtection(ResultNaoEnviarBloqueio result){
		List<String> listaContratosProtegidos = new ArrayList<>();
		String contrato = null;
		for(CustomerFacingServiceAtomic cliente : result.getService()){
			// The lookup key is each service's object id, not a designator. Each protected
			// contract found adds a discard.
			contrato = dao.verifyBlockageProtection(cliente.getObjectID());
			if(contrato != null){
				listaContratosProtegidos.add(contrato);
				prepareAndInsertDiscard(result);
			}
		}
		return listaContratosProtegidos;
	}

	/**
	 * Delegates to ServiceConfigurationUtil; the list rules for this and the four methods below
	 * live there.
	 */
	public List<SpmBuRequest> updateRequestList(ResultNaoEnviarBloqueio result) {
		return ServiceConfigurationUtil.atualizarListaRequest(result);
	}
	
	public List<SpmBuRequest> updateRequestListAgregados(ResultNaoEnviarBloqueio result) {
		return ServiceConfigurationUtil.atualizarListaRequestAgregados(result);
	}

	public List<SpmBuRequest> removeBlockageFromList(ResultNaoEnviarBloqueio result) {
		return ServiceConfigurationUtil.removerBloqueioDaLista(result);
	}

	public List<SpmBuRequest> removeBlockageFromListDaily(ResultNaoEnviarBloqueio result) {
		return ServiceConfigurationUtil.removerBloqueioDaListaDaily(result);
	}

	public List<SpmBuRequest> removeBlockageFromListCoexist(ResultNaoEnviarBloqueio result) {
		return ServiceConfigurationUtil.removerBloqueioDaListaCoexist(result);
	}
	
	public List<SpmBuRequest> removeContractFromList(ResultNaoEnviarBloqueio result) {
		return ServiceConfigurationUtil.removerContratoDaLista(result);
	}

	/* Canceled, cancelling, inactive and pending items are treated as invalid */
	private boolean validarStatus(Integer status) {
		// status must be non-null, because unboxing null throws a NullPointerException; any value
		// other than these four is valid.
		if(status.intValue() == Constantes.CANCELED) return false;
		if(status.intValue() == Constantes.CANCELLING) return false;
		if(status.intValue() == Constantes.INACTIVE) return false;
		if(status.intValue() == Constantes.PENDING) return false;

		return true;
	}
	
	/**
	 * For DADOS, removes every id without "-013" or "-050" from the passed list itself. The i--
	 * keeps the next element from being skipped. For example, [A, B-013, C]: A is removed and i
	 * returns to -1, B-013 is kept at index 0, C is removed at index 1, and the list ends as
	 * [B-013]. For any other type, the list is returned untouched.
	 */
	public List<SpmBuRequest> checkDragDesignators(List<SpmBuRequest> listaDesignadores, String tipoDesignador){
		if (tipoDesignador.equals("DADOS")){
			for (int i = 0; i < listaDesignadores.size(); i++){  
				if(listaDesignadores.get(i).getServiceId().contains("-013") || listaDesignadores.get(i).getServiceId().contains("-050")){
					continue;
				}
				else{
					listaDesignadores.remove(i);
					i--;
				}
			}
		}
		return listaDesignadores;
	}
	/**
	 * Returns a three-slot array of video technology, technology and voice technology. The result
	 * is all nulls if the inventory returns nothing or a call fails, since failures are only
	 * logged. It is null if preencherTecnologia finds no qualifying item.
	 */
	public String[] obterTecnologia(String serviceId){
		String tipoDesignador = null;
		String[] tecnologias = new String[3];
		try {
			InventoryServiceLocator inventoryLocator = new InventoryServiceLocator();
			GetAccountItems item = new GetAccountItems();
			item.setDesignator(serviceId);
			// Asks the inventory not to include inactive or cancelled items.
			item.setInactiveCancelled(false);
			
			// The product type derived from the designator decides whether preencherTecnologia
			// reads technologies at all.
			tipoDesignador = ServiceConfigurationUtil.validateProductType(item.getDesignator());	
			
			GetAccountItemsResponse response = inventoryLocator.getInventoryImplPort().getAccountItems(item);
			
			if (response.get_return() != null) {
				tecnologias = preencherTecnologia(response, tipoDesignador);	
			}
		} catch (AxisFault e) {
			logger.error("Erro ao realizar busca de designadores no IS. " + e.getMessage(), e);
		} catch (Exception e) {
			logger.error("Erro generico realizar busca de designadores no IS. " + e.getMessage(), e);
		}
		return tecnologias;
	}

	/**
	 * Fills slot 0 from TecnologiaTV, and slots 1 and 2 from the voice parameter. For example,
	 * "A/B" gives [_, "A", "B"], and a SIP value gives [_, "IMS", value]. A non-SIP value without
	 * "/" throws, which obterTecnologia catches, leaving its all-null array.
	 */
	private String[] popularTechnology(Item subItem) {
		String[] arrayTecnologias = new String[3];
		if (subItem.getParam() != null && subItem.getParam().length > 0) {
			
			for (int m = 0; m < subItem.getParam().length; m++) {
				if (subItem.getParam(m).getName().equals("TecnologiaTV")) {
					arrayTecnologias[0] = subItem.getParam(m).getValue();
				} else if (subItem.getParam(m).getName().equals(Constantes.TECNOLOGIA_VOZ)) {
					if (subItem.getParam(m).getValue().contains("SIP")) {
						arrayTecnologias[1] = "IMS";
						arrayTecnologias[2] = subItem.getParam(m).getValue();
					} else {
						String[] array = subItem.getParam(m).getValue().split("/");
						arrayTecnologias[1] = array[0];
						arrayTecnologias[2] = array[1];
					}
				}
			}
		}
		return arrayTecnologias;
	}
	
	/**
	 * Returns the technologies of the first child, in account, address and access order, that has
	 * a valid status and a designator. The access is not filtered by designator. For any type
	 * other than VOZ or TV, and when nothing qualifies, the result is null.
	 */
	public String [] preencherTecnologia(GetAccountItemsResponse response, String tipoDesignador) {
		if(response.get_return().getAccounts() != null){
			for (int i = 0; i < response.get_return().getAccounts().length; i++) {
				Account account = response.get_return().getAccounts(i);
				if (account.getAddress() != null){
					for (int j = 0; j < account.getAddress().length; j++) {
						Address address = account.getAddress(j);
						if (address.getItems() != null){
							for (int k = 0; k < address.getItems().length; k++) {
								
								Item item = address.getItems(k);
								if(item.getItems() != null){
									for (int l = 0; l < item.getItems().length; l++) {
										
										Item subItem = item.getItems(l);
										if (validarStatus(subItem.getStatus())){
										
											if (subItem.getDesignator() != null) {
												
												if (tipoDesignador.equals("VOZ") || tipoDesignador.equals("TV")){
														return popularTechnology(subItem);
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Delegates the check to the DAO, by the request's service id and the given blockage type.
	 */
	public Boolean isCustomerBlocked(SpmBuRequest bloqueio, String blockageType) {
		return dao.verificaClienteBloqueado(bloqueio.getServiceId(), blockageType);
	}

}
