/*
 * Holds a list of CustomerFacingServiceAtomic services together with one ServiceBlockage through
 * plain getters and setters; nothing is copied or checked, so the caller's list is stored as
 * passed.
 */
package br.com.selsafen.oss.scm.dto;

import br.com.selsafen.oss.scm.blockService.CustomerFacingServiceAtomic;
import br.com.selsafen.oss.scm.blockService.ServiceBlockage;

import java.util.List;

public class BlockServiceDTO {
	private List<CustomerFacingServiceAtomic> service;
	private ServiceBlockage serviceBlockage;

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
}
