/*
 * Stand-in for the generated client of the inventory web service, which cannot be had here.
 * Answers are read from the inventory data file (see InventoryData).
 */
package br.com.selsafen.oss.inventory.service.impl;

public class GetAccountItems {

	private String designator;
	private boolean inactiveCancelled;

	public String getDesignator() {
		return designator;
	}

	public void setDesignator(String designator) {
		this.designator = designator;
	}

	public void setInactiveCancelled(boolean inactiveCancelled) {
		this.inactiveCancelled = inactiveCancelled;
	}
}
