/*
 * Stand-in for the generated client of the inventory web service, which cannot be had here.
 * Answers are read from the inventory data file (see InventoryData).
 */
package com.gvt.www.ws.eai.oss.inventory.api;

public class Account {

	private Address[] address;

	public Address[] getAddress() {
		return address;
	}

	public Address getAddress(int i) {
		return address[i];
	}
}
