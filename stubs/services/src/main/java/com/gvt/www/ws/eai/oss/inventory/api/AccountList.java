/*
 * Stand-in for the generated client of the inventory web service, which cannot be had here.
 * Answers are read from the inventory data file (see InventoryData).
 */
package com.gvt.www.ws.eai.oss.inventory.api;

public class AccountList {

	private final Account[] accounts;

	public AccountList(Account[] accounts) {
		this.accounts = accounts;
	}

	public Account[] getAccounts() {
		return accounts;
	}

	public Account getAccounts(int i) {
		return accounts[i];
	}
}
