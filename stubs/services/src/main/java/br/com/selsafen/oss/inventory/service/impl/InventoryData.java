/*
 * Stand-in for the generated client of the inventory web service, which cannot be had here.
 * Answers are read from the inventory data file (see InventoryData).
 */
package br.com.selsafen.oss.inventory.service.impl;

import com.gvt.www.ws.eai.oss.inventory.api.Account;
import com.gvt.www.ws.eai.oss.inventory.api.Address;
import com.gvt.www.ws.eai.oss.inventory.api.Designator;
import com.gvt.www.ws.eai.oss.inventory.api.Item;
import com.gvt.www.ws.eai.oss.inventory.api.Param;
import com.thoughtworks.xstream.XStream;

import java.io.File;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

/**
 * The inventory data file named by the system property inventory.file, read on every call
 * (no property: an empty inventory). Its form:
 * <pre>
 * &lt;inventory&gt;
 *   &lt;account&gt;
 *     &lt;address&gt;
 *       &lt;item status="2"&gt;&lt;designator value="ACCESS-1"/&gt;
 *         &lt;item status="2"&gt;&lt;designator value="4133330000"/&gt;
 *           &lt;param name="TecnologiaVoz" value="TDM/MSAN"/&gt;
 *         &lt;/item&gt;
 *       &lt;/item&gt;
 *     &lt;/address&gt;
 *   &lt;/account&gt;
 * &lt;/inventory&gt;
 * </pre>
 */
public final class InventoryData {

	public static final String FILE_PROPERTY = "inventory.file";

	private InventoryData() {
	}

	public static Account[] load() throws RemoteException {
		String file = System.getProperty(FILE_PROPERTY);
		if (file == null) {
			return new Account[0];
		}
		XStream xstream = new XStream();
		xstream.allowTypesByWildcard(new String[] {"com.gvt.www.ws.eai.oss.inventory.api.*"});
		xstream.alias("inventory", Account[].class);
		xstream.alias("account", Account.class);
		xstream.alias("item", Item.class);
		xstream.addImplicitArray(Account.class, "address", "address");
		xstream.addImplicitArray(Address.class, "items", "item");
		xstream.addImplicitArray(Item.class, "items", "item");
		xstream.addImplicitArray(Item.class, "param", "param");
		xstream.useAttributeFor(Item.class, "status");
		xstream.useAttributeFor(Designator.class, "value");
		xstream.useAttributeFor(Param.class, "name");
		xstream.useAttributeFor(Param.class, "value");
		try {
			return (Account[]) xstream.fromXML(new File(file));
		} catch (RuntimeException e) {
			throw new RemoteException("Inventario ilegivel: " + file, e);
		}
	}

	/**
	 * The access items of the account and the items they hold.
	 */
	public static List<Item> items(Account account) {
		List<Item> items = new ArrayList<Item>();
		for (Address address : nonNull(account.getAddress(), new Address[0])) {
			for (Item access : nonNull(address.getItems(), new Item[0])) {
				items.add(access);
				for (Item item : nonNull(access.getItems(), new Item[0])) {
					items.add(item);
				}
			}
		}
		return items;
	}

	public static boolean hasDesignator(Item item, String designator) {
		return item.getDesignator() != null && item.getDesignator().getValue().equals(designator);
	}

	private static <T> T[] nonNull(T[] array, T[] empty) {
		return array != null ? array : empty;
	}
}
