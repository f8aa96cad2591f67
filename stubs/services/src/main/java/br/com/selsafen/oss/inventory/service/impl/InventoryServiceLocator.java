/*
 * Stand-in for the generated client of the inventory web service, which cannot be had here.
 * Answers are read from the inventory data file (see InventoryData).
 */
package br.com.selsafen.oss.inventory.service.impl;

public class InventoryServiceLocator {

	public InventoryImpl getInventoryImplPort() {
		return new InventoryImpl();
	}
}
