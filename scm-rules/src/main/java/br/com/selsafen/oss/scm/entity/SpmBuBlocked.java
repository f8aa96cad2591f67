/*
 * Maps one blockage held by a service to SPM_BU_BLOCKED. A row is keyed by the pair of service id
 * and process code, so one service can hold several blockages with different process codes. Unlike
 * the audit and history rows it has no generated id, and the key comes only from the values the
 * caller sets. Getters exist only for the fields that lookups read back: object id, service id,
 * process code and request id.
 */
package br.com.selsafen.oss.scm.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Maps one row of SPM_BU_BLOCKED, a blockage the service holds. SERVICE_ID and PROCESS_CODE together are the key.
 */
@Entity
@Table(name = "SPM_BU_BLOCKED", schema = "SPM_OWNER")
public class SpmBuBlocked implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "OBJECT_ID")
	private String objectId;

	@Column(name = "SERVICE_TYPE")
	private String serviceType;

	/**
	 * SERVICE_ID and PROCESS_CODE together identify the row, and the same service id may appear
	 * under other process codes.
	 */
	@Id
	@Column(name = "SERVICE_ID")
	private String serviceId;

	@Id
	@Column(name = "PROCESS_CODE")
	private String processCode;

	@Column(name = "PROCESS_DESC")
	private String processDesc;

	@Column(name = "TRIGGERED_BY")
	private String triggeredBy;

	@Column(name = "AREA_CODE")
	private String areaCode;

	@Column(name = "CREATED_BY")
	private String createdBy;

	@Column(name = "COMMAND_TYPE")
	private String commandType;

	/**
	 * DATE keeps only the day, so two blockages created on the same day carry the same value.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "CREATION_DATE")
	private Date creationDate;

	/**
	 * The field is boxed so a row can exist with no request, and the test helper inserts rows with
	 * a null REQUEST_ID.
	 */
	@Column(name = "REQUEST_ID")
	private Long requestId;

	public String getObjectId() {
		return objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public String getProcessCode() {
		return processCode;
	}

	public void setProcessCode(String processCode) {
		this.processCode = processCode;
	}

	public void setProcessDesc(String processDesc) {
		this.processDesc = processDesc;
	}

	public void setTriggeredBy(String triggeredBy) {
		this.triggeredBy = triggeredBy;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public void setCommandType(String commandType) {
		this.commandType = commandType;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	public Long getRequestId() {
		return requestId;
	}

	public void setRequestId(Long requestId) {
		this.requestId = requestId;
	}
}
