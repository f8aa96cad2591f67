/*
 * Stand-in for the generated client of the inventory web service, which cannot be had here.
 * Answers are read from the inventory data file (see InventoryData).
 */
package br.com.selsafen.oss.inventory.service.impl;

import com.gvt.www.ws.eai.oss.inventory.api.Account;
import com.gvt.www.ws.eai.oss.inventory.api.AccountList;
import com.gvt.www.ws.eai.oss.inventory.api.Item;
import com.gvt.www.ws.eai.oss.inventory.api.ItemList;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

/**
 * Port of the inventory service.
 */
public class InventoryImpl {

	/**
	 * The items whose designator is the key; the answer holds null when there is none.
	 */
	public GetItemResponse getItem(GetItem request) throws RemoteException {
		String key = request.getItemKey().getDesignatorKey();
		List<Item> found = new ArrayList<Item>();
		for (Account account : InventoryData.load()) {
			for (Item item : InventoryData.items(account)) {
				if (InventoryData.hasDesignator(item, key)) {
					found.add(item);
				}
			}
		}
		return new GetItemResponse(found.isEmpty() ? null : new ItemList(found.toArray(new Item[0])));
	}

	/**
	 * The accounts that hold an item with the designator asked for.
	 */
	public GetAccountItemsResponse getAccountItems(GetAccountItems request) throws RemoteException {
		List<Account> found = new ArrayList<Account>();
		for (Account account : InventoryData.load()) {
			for (Item item : InventoryData.items(account)) {
				if (InventoryData.hasDesignator(item, request.getDesignator())) {
					found.add(account);
					break;
				}
			}
		}
		return new GetAccountItemsResponse(new AccountList(found.toArray(new Account[0])));
	}
}
