/*
 * Maps one inventoried blockage to SPM_BU_HISTORY. Its columns are those of SPM_BU_BLOCKED except
 * REQUEST_ID. Here, though, a sequence-generated id is the key, so the same service and process
 * code can appear in many rows. The class has only setters, so rows are written through it and not
 * read back.
 */
package br.com.selsafen.oss.scm.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Maps one row of SPM_BU_HISTORY: a blockage that was inventoried.
 */
@Entity
@Table(name = "SPM_BU_HISTORY", schema = "SPM_OWNER")
public class SpmBuHistory implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * allocationSize = 1: each insert takes its own value from SPM_OWNER.SEQ_SPM_BU_HISTORY.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SPM_BU_HISTORY")
	@SequenceGenerator(name = "SEQ_SPM_BU_HISTORY", sequenceName = "SPM_OWNER.SEQ_SPM_BU_HISTORY", allocationSize = 1)
	@Column(name = "ID")
	private Long id;

	@Column(name = "OBJECT_ID")
	private String objectId;

	@Column(name = "SERVICE_TYPE")
	private String serviceType;

	/**
	 * Here this column is not part of the key, unlike in SPM_BU_BLOCKED, so repeats of a service
	 * are allowed.
	 */
	@Column(name = "SERVICE_ID")
	private String serviceId;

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
	 * DATE precision stores only the day, the same as the creation date in SPM_BU_BLOCKED.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "CREATION_DATE")
	private Date creationDate;

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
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
}
