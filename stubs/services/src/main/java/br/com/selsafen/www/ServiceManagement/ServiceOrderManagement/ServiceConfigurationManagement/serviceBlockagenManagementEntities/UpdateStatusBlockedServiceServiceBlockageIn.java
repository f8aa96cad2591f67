/*
 * Stand-in for the generated client of the COL blockage web service, which cannot be had here.
 */
package br.com.selsafen.www.ServiceManagement.ServiceOrderManagement.ServiceConfigurationManagement.serviceBlockagenManagementEntities;

public class UpdateStatusBlockedServiceServiceBlockageIn {

	private String blockageScenario;
	private String blockageType;
	private String serviceId;
	private String triggeredBy;

	public void setBlockageScenario(String blockageScenario) {
		this.blockageScenario = blockageScenario;
	}

	public void setBlockageType(String blockageType) {
		this.blockageType = blockageType;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public void setTriggeredBy(String triggeredBy) {
		this.triggeredBy = triggeredBy;
	}
}
