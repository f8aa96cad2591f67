/*
 * Stand-in for the generated client of the Siebel web service, which cannot be had here.
 * Answers are read from the inventory data file (see InventoryData).
 */
package br.com.selsafen.oss.siebelservices;

public class CommonSiebelServiceLocator {

	public CommonSiebelPort getCommonSiebelPort() {
		return new CommonSiebelPort();
	}
}
