/*
 * Mutable result bean carrying the inputs and outcome of a blocking evaluation: the services and
 * blockage under test, several lists of access ids, contracts and requests, and many Boolean
 * flags. Apart from addRemoveItem, every method only reads or replaces one field. Getters return
 * the stored objects themselves, so edits to a returned list change this result. listaAcessos
 * starts as an empty list, and every other field starts null until a setter fills it.
 */
package br.com.selsafen.oss.scm.rules.result;

import br.com.selsafen.oss.scm.blockService.BlockServiceIn;
import br.com.selsafen.oss.scm.blockService.CustomerFacingServiceAtomic;
import br.com.selsafen.oss.scm.blockService.ServiceBlockage;
import br.com.selsafen.oss.scm.entity.SpmBuRequest;

import java.util.ArrayList;
import java.util.List;

public class ResultNaoEnviarBloqueio {

    /**
     * Protected rather than private, so subclasses and classes in this package can read and
     * replace these two fields directly, without the accessors.
     */
    protected List<CustomerFacingServiceAtomic> service;
    protected ServiceBlockage serviceBlockage;
	/**
	 * The only field set at construction, so getListaAcessos returns an empty list rather than
	 * null unless setListaAcessos replaces it with null.
	 */
	private List<String> listaAcessos = new ArrayList<String>();
	private String areaBloqueio;
	/**
	 * Boolean wrapper fields here start as null, not false; unboxing one in a condition before it
	 * is set throws NullPointerException, so check for null or compare with Boolean.TRUE.
	 */
	private Boolean contrato;
	private Boolean existeLimite;
	private Boolean validacao;
	private String motivoDescarte;
	private String designador;
	/**
	 * The SpmBuRequest and String lists from here down start null, and callers must supply them
	 * through the setters before adding to them. The one exception is listRemove, which
	 * addRemoveItem creates on demand.
	 */
	private List<SpmBuRequest> designadoresAssociados;
	private BlockServiceIn bloqueio;
	private Boolean bloqueioParcial;
	private Boolean bloqueioTotal;
	private Boolean desbloqueioParcial;
	private Boolean desbloqueioTotal;
	private Boolean arrasto;
	private Boolean bloqueioNaoExiste ;
	private List<SpmBuRequest> listaRequest;
	private List<String> listaContratosProtegidos;
	private List<String> listaAcessosBloqueios;
	private List<String> listaAcessosConvivencia;
	private List<SpmBuRequest> listaItensInvalidos;
	private Boolean pesquisarAtivos;
	private String processCode;
	private SpmBuRequest request;
	private String tipoBloqueio;
	/**
	 * May be null when read if nothing was added or set.
	 */
	private List<SpmBuRequest> listRemove;
	/**
	 * Plain strings, kept apart from the ExistingBlockage type in the result package.
	 */
	private List<String> existingBlockages;
	private Boolean descarteConvivencia;
	private Boolean convive;
	

	/**
	 * Returns the stored list reference, or null if never set.
	 */
	public List<CustomerFacingServiceAtomic> getService() {
		return service;
	}
	public void setService(List<CustomerFacingServiceAtomic> service) {
		this.service = service;
	}
	public ServiceBlockage getServiceBlockage() {
		return serviceBlockage;
	}
	public void setServiceBlockage(ServiceBlockage serviceBlockage) {
		this.serviceBlockage = serviceBlockage;
	}
	public List<String> getListaAcessos() {
		return listaAcessos;
	}
	public void setListaAcessos(List<String> listaAcessos) {
		this.listaAcessos = listaAcessos;
	}
	public String getAreaBloqueio() {
		return areaBloqueio;
	}
	public void setAreaBloqueio(String areaBloqueio) {
		this.areaBloqueio = areaBloqueio;
	}
	public Boolean getContrato() {
		return contrato;
	}
	public void setContrato(Boolean contrato) {
		this.contrato = contrato;
	}
	public Boolean getExisteLimite() {
		return existeLimite;
	}
	public void setExisteLimite(Boolean existeLimite) {
		this.existeLimite = existeLimite;
	}
	public Boolean getValidacao() {
		return validacao;
	}
	public void setValidacao(Boolean validacao) {
		this.validacao = validacao;
	}
	public String getMotivoDescarte() {
		return motivoDescarte;
	}
	public void setMotivoDescarte(String motivoDescarte) {
		this.motivoDescarte = motivoDescarte;
	}
	public String getDesignador() {
		return designador;
	}
	public void setDesignador(String designador) {
		this.designador = designador;
	}
	public List<SpmBuRequest> getDesignadoresAssociados() {
		return designadoresAssociados;
	}
	public void setDesignadoresAssociados(List<SpmBuRequest> designadoresAssociados) {
		this.designadoresAssociados = designadoresAssociados;
	}
	public BlockServiceIn getBloqueio() {
		return bloqueio;
	}
	public void setBloqueio(BlockServiceIn bloqueio) {
		this.bloqueio = bloqueio;
	}
	public Boolean getBloqueioParcial() {
		return bloqueioParcial;
	}
	public void setBloqueioParcial(Boolean bloqueioParcial) {
		this.bloqueioParcial = bloqueioParcial;
	}
	public Boolean getBloqueioTotal() {
		return bloqueioTotal;
	}
	public void setBloqueioTotal(Boolean bloqueioTotal) {
		this.bloqueioTotal = bloqueioTotal;
	}
	public Boolean getDesbloqueioParcial() {
		return desbloqueioParcial;
	}
	public void setDesbloqueioParcial(Boolean desbloqueioParcial) {
		this.desbloqueioParcial = desbloqueioParcial;
	}
	public Boolean getDesbloqueioTotal() {
		return desbloqueioTotal;
	}
	public void setDesbloqueioTotal(Boolean desbloqueioTotal) {
		this.desbloqueioTotal = desbloqueioTotal;
	}
	public Boolean getArrasto() {
		return arrasto;
	}
	public void setArrasto(Boolean arrasto) {
		this.arrasto = arrasto;
	}
	public Boolean getBloqueioNaoExiste() {
		return bloqueioNaoExiste;
	}
	public void setBloqueioNaoExiste(Boolean bloqueioNaoExiste) {
		this.bloqueioNaoExiste = bloqueioNaoExiste;
	}
	public List<SpmBuRequest> getListaRequest() {
		return listaRequest;
	}
	public void setListaRequest(List<SpmBuRequest> listaRequest) {
		this.listaRequest = listaRequest;
	}
	public List<String> getListaContratosProtegidos() {
		return listaContratosProtegidos;
	}
	public void setListaContratosProtegidos(List<String> listaContratosProtegidos) {
		this.listaContratosProtegidos = listaContratosProtegidos;
	}
	public List<String> getListaAcessosBloqueios() {
		return listaAcessosBloqueios;
	}
	public void setListaAcessosBloqueios(List<String> listaAcessosBloqueios) {
		this.listaAcessosBloqueios = listaAcessosBloqueios;
	}
	public List<String> getListaAcessosConvivencia() {
		return listaAcessosConvivencia;
	}
	public void setListaAcessosConvivencia(List<String> listaAcessosConvivencia) {
		this.listaAcessosConvivencia = listaAcessosConvivencia;
	}
	public List<SpmBuRequest> getListaItensInvalidos() {
		return listaItensInvalidos;
	}
	public void setListaItensInvalidos(List<SpmBuRequest> listaItensInvalidos) {
		this.listaItensInvalidos = listaItensInvalidos;
	}
	public Boolean getPesquisarAtivos() {
		return pesquisarAtivos;
	}
	public void setPesquisarAtivos(Boolean pesquisarAtivos) {
		this.pesquisarAtivos = pesquisarAtivos;
	}
	public String getProcessCode() {
		return processCode;
	}
	public void setProcessCode(String processCode) {
		this.processCode = processCode;
	}
	public SpmBuRequest getRequest() {
		return request;
	}
	public void setRequest(SpmBuRequest request) {
		this.request = request;
	}
	public String getTipoBloqueio() {
		return tipoBloqueio;
	}
	public void setTipoBloqueio(String tipoBloqueio) {
		this.tipoBloqueio = tipoBloqueio;
	}
	public Boolean getConvive() {
		return convive;
	}
	public void setConvive(Boolean convive) {
		this.convive = convive;
	}
	public List<String> getExistingBlockages() {
		return existingBlockages;
	}
	public void setExistingBlockages(List<String> existingBlockages) {
		this.existingBlockages = existingBlockages;
	}
	/**
	 * Null until addRemoveItem or setListRemove has run.
	 */
	public List<SpmBuRequest> getListRemove() {
		return listRemove;
	}
	public void setListRemove(List<SpmBuRequest> listRemove) {
		this.listRemove = listRemove;
	}
	
	/**
	 * Appends to listRemove, first creating an empty ArrayList when the field is null. A fresh
	 * result can therefore collect items without calling setListRemove first. A list passed
	 * through setListRemove is appended to in place. For example, on a new result two calls with
	 * the same request leave a list of size 2.
	 */
	public void addRemoveItem(SpmBuRequest itemToRemove) {
		if (this.listRemove != null) {
			this.listRemove.add(itemToRemove);
		} else {
			this.listRemove = new ArrayList<SpmBuRequest>();
			this.listRemove.add(itemToRemove);
		}
	}
}
