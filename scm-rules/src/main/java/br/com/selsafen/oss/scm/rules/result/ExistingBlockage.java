/*
 * Pairs a service id with a list of blockage strings; the list starts null and addBlockage creates
 * an ArrayList on first use.
 */
package br.com.selsafen.oss.scm.rules.result;

import java.util.ArrayList;
import java.util.List;

public class ExistingBlockage {
	
	private String serviceId;
	
	private List<String> blockages;

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public List<String> getBlockages() {
		return blockages;
	}

	public void setBlockages(List<String> blockages) {
		this.blockages = blockages;
	}
	
	/**
	 * After any call here the list is non-null, and duplicates and insertion order are kept in the
	 * list created here.
	 */
	public void addBlockage(String blockage) {
		if (this.blockages != null) {
			this.blockages.add(blockage);
		} else {
			this.blockages = new ArrayList<String>();
			this.blockages.add(blockage);
		}
	}
	
}
