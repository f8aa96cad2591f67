/*
 * Stand-in for the generated client of the COL blockage web service, which cannot be had here.
 */
package br.com.selsafen.www.ServiceManagement.ServiceOrderManagement.ServiceConfigurationManagement.serviceBlockagenManagementEntities;

public class UpdateStatusBlockedServiceBlockage {

	private String status;

	public String getStatus() {
		return status;
	}
}
