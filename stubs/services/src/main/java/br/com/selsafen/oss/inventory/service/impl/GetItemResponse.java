/*
 * Stand-in for the generated client of the inventory web service, which cannot be had here.
 * Answers are read from the inventory data file (see InventoryData).
 */
package br.com.selsafen.oss.inventory.service.impl;

import com.gvt.www.ws.eai.oss.inventory.api.ItemList;

public class GetItemResponse {

	private final ItemList _return;

	public GetItemResponse(ItemList _return) {
		this._return = _return;
	}

	/** Null when the inventory has no item with the key. */
	public ItemList get_return() {
		return _return;
	}
}
