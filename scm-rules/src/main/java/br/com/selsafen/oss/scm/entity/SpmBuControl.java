/*
 * Maps one row of the SPM_OWNER.SPM_BU_CONTROL table to a JPA entity keyed by the OBJECT_ID
 * string, with a service id, a process code, an integer status and two date columns. Rows are
 * filled either by the persistence provider, through the no-argument constructor and field
 * mapping, or by callers, through the six-argument constructor or the setters. Identity rests on
 * objectID alone: equals and hashCode ignore every other field, so two objects with the same id
 * compare equal even when their status or dates differ.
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

@Entity
@Table(name = "SPM_OWNER.SPM_BU_CONTROL")
public class SpmBuControl implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "OBJECT_ID")
	private String objectID;

	@Column(name = "SERVICE_ID")
	private String serviceID;

	@Column(name = "PROCESS_CODE")
	private String processCode;

	@Column(name = "STATUS")
	private Integer status;

	/**
	 * TemporalType.DATE keeps only the calendar day, so any time of day set on this Date is not
	 * stored.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "UPDATE_DATE")
	private Date updateDate;

	/**
	 * Mapped with TemporalType.DATE like updateDate, so the ID_COMMAND column holds a day value;
	 * the Java field name idComando differs from the column name.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "ID_COMMAND")
	private Date idComando;

	/**
	 * JPA needs this no-argument constructor to create instances for rows read from the table; all
	 * fields start out null.
	 */
	public SpmBuControl() {

	}

	/**
	 * Arguments are assigned in field order without null checks, so passing a null spm_object_id
	 * gives an entity with no key.
	 */
	public SpmBuControl(String spm_object_id, String spm_service_id, String spm_process_code, Integer spm_status,
			Date spm_update_date, Date spm_id_command) {
		objectID = spm_object_id;
		serviceID = spm_service_id;
		processCode = spm_process_code;
		status = spm_status;
		updateDate = spm_update_date;
		idComando = spm_id_command;

	}

	/**
	 * @return the objectID
	 */
	public String getObjectID() {
		return objectID;
	}

	/**
	 * @param objectID the objectID to set
	 */
	public void setObjectID(String objectID) {
		this.objectID = objectID;
	}

	/**
	 * @return the serviceID
	 */
	public String getServiceID() {
		return serviceID;
	}

	/**
	 * @param serviceID the serviceID to set
	 */
	public void setServiceID(String serviceID) {
		this.serviceID = serviceID;
	}

	/**
	 * @return the processCode
	 */
	public String getProcessCode() {
		return processCode;
	}

	/**
	 * @param processCode the processCode to set
	 */
	public void setProcessCode(String processCode) {
		this.processCode = processCode;
	}

	/**
	 * @return the status
	 */
	public Integer getStatus() {
		return status;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(Integer status) {
		this.status = status;
	}

	/**
	 * @return the updateDate
	 */
	public Date getUpdateDate() {
		return updateDate;
	}

	/**
	 * @param updateDate the updateDate to set
	 */
	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

	/**
	 * @return the idComando
	 */
	public Date getIdComando() {
		return idComando;
	}

	/**
	 * @param idComando the idComando to set
	 */
	public void setIdComando(Date idComando) {
		this.idComando = idComando;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Only objectID feeds the hash, matching equals; a null id yields 31 * 1 + 0 = 31, and the
		// hash changes if setObjectID is called after the object is stored in a HashSet or used as
		// a HashMap key.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((objectID == null) ? 0 : objectID.hashCode());
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing getClass rather than using instanceof means an instance of a subclass never
		// equals an instance of this class, even with the same objectID.
		if (getClass() != obj.getClass())
			return false;
		SpmBuControl other = (SpmBuControl) obj;
		// Two null ids count as equal, so entities built with the no-argument constructor and not
		// yet given an id all compare equal to each other.
		if (objectID == null) {
			if (other.objectID != null)
				return false;
		} else if (!objectID.equals(other.objectID))
			return false;
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Prints every field in declaration order, and null values appear as the text null.
		StringBuilder builder = new StringBuilder();
		builder.append("SpmBuControl [objectID=");
		builder.append(objectID);
		builder.append(", serviceID=");
		builder.append(serviceID);
		builder.append(", processCode=");
		builder.append(processCode);
		builder.append(", status=");
		builder.append(status);
		builder.append(", updateDate=");
		builder.append(updateDate);
		builder.append(", idComando=");
		builder.append(idComando);
		builder.append("]");
		return builder.toString();
	}

}
