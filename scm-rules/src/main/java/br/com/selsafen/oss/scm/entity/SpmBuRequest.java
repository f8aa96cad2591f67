package br.com.selsafen.oss.scm.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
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
 * Maps one row of SPM_BU_REQUEST. requestId is drawn from a database sequence and is the only
 * field used by equals and hashCode.
 */
@Entity
@Table(name="SPM_OWNER.SPM_BU_REQUEST")
public class SpmBuRequest implements Serializable {
	
	private static final long serialVersionUID = 1L;
	/**
	 * This field has no annotation, yet JPA still maps it by default to a column named after the
	 * field. Removing or renaming it changes that mapping.
	 */
	private BigInteger aging;

	@Column(name="AREA_CODE")
	private String areaCode;

	@Column(name="COMMAND_TYPE")
	private String commandType;

	@Column(name="COUNT_ERROR")
	private BigDecimal countError;

	@Column(name="CREATED_BY")
	private String createdBy;

	/**
	 * Only the date part is mapped to CREATION_DATE.
	 */
	@Temporal( TemporalType.DATE)
	@Column(name="CREATION_DATE")
	private Date creationDate;

	@Column(name="OBJECT_ID")
	private String objectId;

	@Column(name="PART_ID")
	private String partId;

	@Column(name="PROCESS_CODE")
	private String processCode;

	@Column(name="PROCESS_DESC")
	private String processDesc;

	@Column(name="PRODUCT_TYPE")
	private String productType;

	@Column(name="QUEUE_TYPE")
	private String queueType;

	@Lob
	@Column(name="REQUEST_XML")
	private String requestXml;

	@Column(name="REQUESTED_BY")
	private String requestedBy;

	@Column(name="SERVICE_ID")
	private String serviceId;

	@Column(name="SERVICE_TYPE")
	private String serviceType;

	@Column(name="TRIGGERED_BY")
	private String triggeredBy;
	
	@Column(name="BLOCK_SCENARIO")
	private String blockScenario;
	
	@Column(name="TECHNOLOGY")
	private String technology;
	
	@Column(name="TECHNOLOGY_VOICE")
	private String technologyVoice;
	
	@Column(name="TECHNOLOGY_VIDEO")
	private String technologyVideo;
	
	@Column(name="BLOCK_SCENARIO_COEXIST")
	private String blockScenarioCoexist;
	
	/**
	 * The id stays null until the entity is persisted and then comes from SEQ_GVT_SPM_BU_REQUEST.
	 * allocationSize = 1 means one sequence call per insert, with no ids reserved in advance. It
	 * has to match the sequence's increment, or generated ids will not line up with sequence
	 * values.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_GVT_SPM_BU_REQUEST")
	@SequenceGenerator(name = "SEQ_GVT_SPM_BU_REQUEST", sequenceName = "SPM_OWNER.SEQ_GVT_SPM_BU_REQUEST", allocationSize = 1)
	@Column(name="REQUEST_ID")
	private Long requestId;



	/**
	 * @return the aging
	 */
	public BigInteger getAging() {
		return aging;
	}

	/**
	 * @param aging the aging to set
	 */
	public void setAging(BigInteger aging) {
		this.aging = aging;
	}

	/**
	 * @return the areaCode
	 */
	public String getAreaCode() {
		return areaCode;
	}

	/**
	 * @param areaCode the areaCode to set
	 */
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	/**
	 * @return the commandType
	 */
	public String getCommandType() {
		return commandType;
	}

	/**
	 * @param commandType the commandType to set
	 */
	public void setCommandType(String commandType) {
		this.commandType = commandType;
	}

	/**
	 * @return the countError
	 */
	public BigDecimal getCountError() {
		return countError;
	}

	/**
	 * @param countError the countError to set
	 */
	public void setCountError(BigDecimal countError) {
		this.countError = countError;
	}

	/**
	 * @return the createdBy
	 */
	public String getCreatedBy() {
		return createdBy;
	}

	/**
	 * @param createdBy the createdBy to set
	 */
	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	/**
	 * @return the creationDate
	 */
	public Date getCreationDate() {
		return creationDate;
	}

	/**
	 * @param creationDate the creationDate to set
	 */
	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	/**
	 * @return the objectId
	 */
	public String getObjectId() {
		return objectId;
	}

	/**
	 * @param objectId the objectId to set
	 */
	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	/**
	 * @return the partId
	 */
	public String getPartId() {
		return partId;
	}

	/**
	 * @param partId the partId to set
	 */
	public void setPartId(String partId) {
		this.partId = partId;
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
	 * @return the processDesc
	 */
	public String getProcessDesc() {
		return processDesc;
	}

	/**
	 * @param processDesc the processDesc to set
	 */
	public void setProcessDesc(String processDesc) {
		this.processDesc = processDesc;
	}

	/**
	 * @return the productType
	 */
	public String getProductType() {
		return productType;
	}

	/**
	 * @param productType the productType to set
	 */
	public void setProductType(String productType) {
		this.productType = productType;
	}

	/**
	 * @return the queueType
	 */
	public String getQueueType() {
		return queueType;
	}

	/**
	 * @param queueType the queueType to set
	 */
	public void setQueueType(String queueType) {
		this.queueType = queueType;
	}

	/**
	 * @return the requestXml
	 */
	public String getRequestXml() {
		return requestXml;
	}

	/**
	 * @param requestXml the requestXml to set
	 */
	public void setRequestXml(String requestXml) {
		this.requestXml = requestXml;
	}

	/**
	 * @return the requestedBy
	 */
	public String getRequestedBy() {
		return requestedBy;
	}

	/**
	 * @param requestedBy the requestedBy to set
	 */
	public void setRequestedBy(String requestedBy) {
		this.requestedBy = requestedBy;
	}

	/**
	 * @return the serviceId
	 */
	public String getServiceId() {
		return serviceId;
	}

	/**
	 * @param serviceId the serviceId to set
	 */
	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	/**
	 * @return the serviceType
	 */
	public String getServiceType() {
		return serviceType;
	}

	/**
	 * @param serviceType the serviceType to set
	 */
	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	/**
	 * @return the triggeredBy
	 */
	public String getTriggeredBy() {
		return triggeredBy;
	}

	/**
	 * @param triggeredBy the triggeredBy to set
	 */
	public void setTriggeredBy(String triggeredBy) {
		this.triggeredBy = triggeredBy;
	}

	/**
	 * @return the blockScenario
	 */
	public String getBlockScenario() {
		return blockScenario;
	}

	/**
	 * @param blockScenario the blockScenario to set
	 */
	public void setBlockScenario(String blockScenario) {
		this.blockScenario = blockScenario;
	}

	/**
	 * @return the technology
	 */
	public String getTechnology() {
		return technology;
	}

	/**
	 * @param technology the technology to set
	 */
	public void setTechnology(String technology) {
		this.technology = technology;
	}

	/**
	 * @return the technologyVoice
	 */
	public String getTechnologyVoice() {
		return technologyVoice;
	}

	/**
	 * @param technologyVoice the technologyVoice to set
	 */
	public void setTechnologyVoice(String technologyVoice) {
		this.technologyVoice = technologyVoice;
	}

	/**
	 * @return the technologyVideo
	 */
	public String getTechnologyVideo() {
		return technologyVideo;
	}

	/**
	 * @param technologyVideo the technologyVideo to set
	 */
	public void setTechnologyVideo(String technologyVideo) {
		this.technologyVideo = technologyVideo;
	}

	/**
	 * @return the blockScenarioCoexist
	 */
	public String getBlockScenarioCoexist() {
		return blockScenarioCoexist;
	}

	/**
	 * @param blockScenarioCoexist the blockScenarioCoexist to set
	 */
	public void setBlockScenarioCoexist(String blockScenarioCoexist) {
		this.blockScenarioCoexist = blockScenarioCoexist;
	}

	/**
	 * @return the requestId
	 */
	public Long getRequestId() {
		return requestId;
	}

	/**
	 * @param requestId the requestId to set
	 */
	public void setRequestId(Long requestId) {
		this.requestId = requestId;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Before persist, requestId is null and the hash is 31. Once the id is assigned, the hash
		// becomes 31 plus the Long's hash, for example 31 + 7 = 38 for id 7. Put instances into
		// hash-based collections only after the id is set.
		result = prime * result + ((requestId == null) ? 0 : requestId.hashCode());
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The classes must match exactly, so a subclass instance is never equal to this one.
		if (getClass() != obj.getClass())
			return false;
		SpmBuRequest other = (SpmBuRequest) obj;
		// Unsaved instances, whose requestId are all null, count as equal to one another.
		if (requestId == null) {
			if (other.requestId != null)
				return false;
		} else if (!requestId.equals(other.requestId))
			return false;
		return true;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("SpmBuRequest [aging=");
		builder.append(aging);
		builder.append(", areaCode=");
		builder.append(areaCode);
		builder.append(", commandType=");
		builder.append(commandType);
		builder.append(", countError=");
		builder.append(countError);
		builder.append(", createdBy=");
		builder.append(createdBy);
		builder.append(", creationDate=");
		builder.append(creationDate);
		builder.append(", objectId=");
		builder.append(objectId);
		builder.append(", partId=");
		builder.append(partId);
		builder.append(", processCode=");
		builder.append(processCode);
		builder.append(", processDesc=");
		builder.append(processDesc);
		builder.append(", productType=");
		builder.append(productType);
		builder.append(", queueType=");
		builder.append(queueType);
		// The whole LOB text is appended, so this string grows with the size of the request XML.
		builder.append(", requestXml=");
		builder.append(requestXml);
		builder.append(", requestedBy=");
		builder.append(requestedBy);
		builder.append(", serviceId=");
		builder.append(serviceId);
		builder.append(", serviceType=");
		builder.append(serviceType);
		builder.append(", triggeredBy=");
		builder.append(triggeredBy);
		builder.append(", blockScenario=");
		builder.append(blockScenario);
		builder.append(", technology=");
		builder.append(technology);
		builder.append(", technologyVoice=");
		builder.append(technologyVoice);
		builder.append(", technologyVideo=");
		builder.append(technologyVideo);
		builder.append(", blockScenarioCoexist=");
		builder.append(blockScenarioCoexist);
		builder.append(", requestId=");
		builder.append(requestId);
		builder.append("]");
		return builder.toString();
	}
	
	/**
	 * Builds a new SpmBuBlocked from the eleven fields set below. aging, countError, partId,
	 * productType, queueType, requestXml, requestedBy, blockScenario, blockScenarioCoexist and the
	 * three technology fields are not carried over.
	 */
	public SpmBuBlocked toSpmBuBlocked() {
		SpmBuBlocked spmBuBlocked = new SpmBuBlocked();
		spmBuBlocked.setAreaCode(areaCode);
		spmBuBlocked.setCommandType(commandType);
		spmBuBlocked.setCreatedBy(createdBy);
		spmBuBlocked.setCreationDate(creationDate);
		spmBuBlocked.setObjectId(objectId);
		spmBuBlocked.setProcessCode(processCode);
		spmBuBlocked.setProcessDesc(processDesc);
		// requestId is copied as it stands, so calling this before the request is persisted yields
		// a null id.
		spmBuBlocked.setRequestId(requestId);
		spmBuBlocked.setServiceId(serviceId);
		spmBuBlocked.setServiceType(serviceType);
		spmBuBlocked.setTriggeredBy(triggeredBy);
		return spmBuBlocked;
	
	}
}
