/*
 * Stand-in for the generated client of the inventory web service, which cannot be had here.
 * Answers are read from the inventory data file (see InventoryData).
 */
package br.com.selsafen.oss.inventory.service.impl;

import com.gvt.www.ws.eai.oss.inventory.api.ItemKey;

public class GetItem {

	private ItemKey itemKey;

	public ItemKey getItemKey() {
		return itemKey;
	}

	public void setItemKey(ItemKey itemKey) {
		this.itemKey = itemKey;
	}
}
