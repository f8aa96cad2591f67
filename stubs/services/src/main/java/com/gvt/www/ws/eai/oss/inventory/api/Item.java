/*
 * Stand-in for the generated client of the inventory web service, which cannot be had here.
 * Answers are read from the inventory data file (see InventoryData).
 */
package com.gvt.www.ws.eai.oss.inventory.api;

/**
 * An access item (its children are the designators it holds) or a designator item.
 */
public class Item {

	private Designator designator;
	private Integer status;
	private Param[] param;
	private Item[] items;

	public Designator getDesignator() {
		return designator;
	}

	public Integer getStatus() {
		return status;
	}

	public Param[] getParam() {
		return param;
	}

	public Param getParam(int i) {
		return param[i];
	}

	public Item[] getItems() {
		return items;
	}

	public Item getItems(int i) {
		return items[i];
	}
}
