/*
 * Maps one audit row per service of a block request to SPM_BU_AUDIT_BAM. The class has setters and
 * no getters, so callers fill an instance and hand it to JPA to insert. The key comes from a
 * database sequence, and both timestamps keep the time of day. The request XML is stored as a
 * large object, so its length is not bound by an ordinary column.
 */
package br.com.selsafen.oss.scm.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Maps one row of SPM_BU_AUDIT_BAM, the audit trail written for each service of a request.
 */
@Entity
@Table(name = "SPM_BU_AUDIT_BAM", schema = "SPM_OWNER")
public class AuditBam implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * allocationSize = 1 makes each insert take its own value from SPM_OWNER.SEQ_SPM_BU_AUDIT_BAM,
	 * with no block of values kept in memory, so ids follow the sequence one by one.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SPM_BU_AUDIT_BAM")
	@SequenceGenerator(name = "SEQ_SPM_BU_AUDIT_BAM", sequenceName = "SPM_OWNER.SEQ_SPM_BU_AUDIT_BAM", allocationSize = 1)
	@Column(name = "ID")
	private Long id;

	@Column(name = "OBJECT_ID")
	private String objectID;

	@Column(name = "SERVICE_ID")
	private String serviceID;

	/**
	 * The field is boxed so the column can hold null, but the int setter below autoboxes its
	 * argument, so once set the value is never null.
	 */
	@Column(name = "AGING")
	private Integer aging;

	@Column(name = "STATUS")
	private String status;

	@Column(name = "COUNT_ERROR")
	private Integer countError;

	@Column(name = "CATEGORY")
	private String category;

	@Column(name = "BLOCKAGE_TYPE")
	private String blockageType;

	@Column(name = "BLOCKAGE_SCENARIO")
	private String blockageScenario;

	@Column(name = "REQUESTED_BY")
	private String requestedBy;

	@Column(name = "TRIGGERED_BY")
	private String triggeredBy;

	@Column(name = "CREATED_BY")
	private String createdBy;

	/**
	 * TIMESTAMP keeps date and time, unlike the DATE-only creation dates of SPM_BU_BLOCKED and
	 * SPM_BU_HISTORY.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATION_DATE")
	private Date creationDate;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "PROCESS_DATE")
	private Date processDate;

	@Column(name = "PROCESS_CODE")
	private String processCode;

	/**
	 * A boxed Boolean: if left unset, the column is written as null rather than false.
	 */
	@Column(name = "PRIORITY")
	private Boolean priority;

	/**
	 * The whole request text goes to a large-object column. The test helper reads such values back
	 * with getString because JDBC returns them as a Clob.
	 */
	@Lob
	@Column(name = "REQUEST_XML")
	private String requestXML;

	public void setObjectID(String objectID) {
		this.objectID = objectID;
	}

	public void setServiceID(String serviceID) {
		this.serviceID = serviceID;
	}

	/**
	 * Takes a primitive int, so a null Integer in the caller would fail on unboxing before this
	 * method runs.
	 */
	public void setAging(int aging) {
		this.aging = aging;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setCountError(int countError) {
		this.countError = countError;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setBlockageType(String blockageType) {
		this.blockageType = blockageType;
	}

	public void setBlockageScenario(String blockageScenario) {
		this.blockageScenario = blockageScenario;
	}

	public void setRequestedBy(String requestedBy) {
		this.requestedBy = requestedBy;
	}

	public void setTriggeredBy(String triggeredBy) {
		this.triggeredBy = triggeredBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	public void setProcessDate(Date processDate) {
		this.processDate = processDate;
	}

	public void setProcessCode(String processCode) {
		this.processCode = processCode;
	}

	public void setPriority(Boolean priority) {
		this.priority = priority;
	}

	public void setRequestXML(String requestXML) {
		this.requestXML = requestXML;
	}
}
