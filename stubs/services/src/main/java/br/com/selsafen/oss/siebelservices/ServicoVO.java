/*
 * Stand-in for the generated client of the Siebel web service, which cannot be had here.
 * Answers are read from the inventory data file (see InventoryData).
 */
package br.com.selsafen.oss.siebelservices;

public class ServicoVO {

	private final String serviceId;

	public ServicoVO(String serviceId) {
		this.serviceId = serviceId;
	}

	public String getServiceId() {
		return serviceId;
	}
}
