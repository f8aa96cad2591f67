/*
 * Stand-in for the generated client of the inventory web service, which cannot be had here.
 * Answers are read from the inventory data file (see InventoryData).
 */
package com.gvt.www.ws.eai.oss.inventory.api;

public class ItemList {

	private final Item[] items;

	public ItemList(Item[] items) {
		this.items = items;
	}

	public Item getItems(int i) {
		return items[i];
	}
}
