/*
 * Stand-in for the generated client of the Siebel web service, which cannot be had here.
 * Answers are read from the inventory data file (see InventoryData).
 */
package br.com.selsafen.oss.siebelservices;

import br.com.selsafen.oss.inventory.service.impl.InventoryData;

import com.gvt.www.ws.eai.oss.inventory.api.Account;
import com.gvt.www.ws.eai.oss.inventory.api.Address;
import com.gvt.www.ws.eai.oss.inventory.api.Item;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public class CommonSiebelPort {

	/**
	 * The services of the order: the designators held by the access that holds serviceId; none
	 * when the inventory does not know it.
	 */
	public GetServicesOfOrderOut getServicesOfOrder(String serviceId) throws RemoteException {
		List<ServicoVO> servicos = new ArrayList<ServicoVO>();
		for (Account account : InventoryData.load()) {
			for (Address address : account.getAddress()) {
				for (Item access : address.getItems()) {
					if (access.getItems() != null && holds(access, serviceId)) {
						for (Item item : access.getItems()) {
							servicos.add(new ServicoVO(item.getDesignator().getValue()));
						}
					}
				}
			}
		}
		return new GetServicesOfOrderOut(servicos.toArray(new ServicoVO[0]));
	}

	private boolean holds(Item access, String serviceId) {
		for (Item item : access.getItems()) {
			if (InventoryData.hasDesignator(item, serviceId)) {
				return true;
			}
		}
		return false;
	}
}
