/*
 * Stand-in for the generated client of the inventory web service, which cannot be had here.
 * Answers are read from the inventory data file (see InventoryData).
 */
package br.com.selsafen.oss.inventory.service.impl;

import com.gvt.www.ws.eai.oss.inventory.api.AccountList;

public class GetAccountItemsResponse {

	private AccountList _return;

	public GetAccountItemsResponse() {
	}

	public GetAccountItemsResponse(AccountList _return) {
		this._return = _return;
	}

	public AccountList get_return() {
		return _return;
	}
}
