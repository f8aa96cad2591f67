/*
 * Stand-in for the generated client of the Siebel web service, which cannot be had here.
 * Answers are read from the inventory data file (see InventoryData).
 */
package br.com.selsafen.oss.siebelservices;

public class GetServicesOfOrderOut {

	private ServicoVO[] servicos = new ServicoVO[0];

	public GetServicesOfOrderOut() {
	}

	public GetServicesOfOrderOut(ServicoVO[] servicos) {
		this.servicos = servicos;
	}

	public ServicoVO[] getServicos() {
		return servicos;
	}
}
