/*
 * Maps the SPM_OWNER.SPM_BU_MAP_BLOCKED table, where each row ties an area code, its primary key,
 * to a new type code, an old type code, a process code and a block scenario. The EclipseLink
 * @Cache annotation keeps rows that have been read in a soft-reference cache whose entries expire
 * after 86400000 milliseconds, or 24 hours. Changes made directly in the table may therefore go
 * unseen until an entry expires or is evicted. Equality and hashing depend only on areaCode.
 */
package br.com.selsafen.oss.scm.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.eclipse.persistence.annotations.Cache;
import org.eclipse.persistence.annotations.CacheType;

@Entity
@Table(name = "SPM_BU_MAP_BLOCKED", schema="SPM_OWNER")
@Cache(type = CacheType.SOFT, expiry = 86400000)
public class SpmBuMapBlocked implements Serializable{

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "AREA_CODE")
	private String areaCode;

	@Column(name = "NEW_TYPE_CODE")
	private String newTypeCode;
	
	@Column(name = "OLD_TYPE_CODE")
	private String oldTypeCode;

	@Column(name = "PROCESS_CODE")
	private String processCode;

	@Column(name = "BLOCK_SCENARIO")
	private String blockScenario;
	

	/**
	 * @return the areaCode
	 */
	public String getAreaCode() {
		return areaCode;
	}

	/**
	 * @param areaCode
	 *            the areaCode to set
	 */
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
	
	/**
	 * @return the newTypeCode
	 */
	public String getNewTypeCode() {
		return newTypeCode;
	}

	/**
	 * @param newTypeCode
	 *            the newTypeCode to set
	 */
	public void setNewTypeCode(String newTypeCode) {
		this.newTypeCode = newTypeCode;
	}
	
	/**
	 * @return the older typeCode
	 */
	public String getOldTypeCode() {
		return oldTypeCode;
	}

	/**
	 * @param oldTypeCode
	 *            the old typeCode to set
	 */
	public void setOldTypeCode(String oldTypeCode) {
		this.oldTypeCode = oldTypeCode;
	}

	/**
	 * @return the processCode
	 */
	public String getProcessCode() {
		return processCode;
	}

	/**
	 * @param processCode
	 *            the processCode to set
	 */
	public void setProcessCode(String processCode) {
		this.processCode = processCode;
	}

	/**
	 * @return the blockScenario
	 */

	public String getBlockScenario() {
		return blockScenario;
	}

	/**
	 * @param blockScenario
	 *            the blockScenario to set
	 */
	public void setBlockScenario(String blockScenario) {
		this.blockScenario = blockScenario;
	}



	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null areaCode gives 31, and a set one gives 31 plus the String hash, so changing
		// areaCode after the object is put in a HashSet makes it unreachable there.
		result = prime * result + ((areaCode == null) ? 0 : areaCode.hashCode());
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
		// An exact class match is required, so an instance of a subclass with the same areaCode is
		// unequal.
		if (getClass() != obj.getClass())
			return false;
		SpmBuMapBlocked other = (SpmBuMapBlocked) obj;
		// Null area codes on both sides are treated as equal.
		if (areaCode == null) {
			if (other.areaCode != null)
				return false;
		} else if (!areaCode.equals(other.areaCode))
			return false;
		return true;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Lists all five columns in declaration order, and null fields appear as the text null.
		StringBuilder builder = new StringBuilder();
		builder.append("SpmBuMapBlocked [areaCode=");
		builder.append(areaCode);
		builder.append(", newTypeCode=");
		builder.append(newTypeCode);
		builder.append(", oldTypeCode=");
		builder.append(oldTypeCode);
		builder.append(", processCode=");
		builder.append(processCode);
		builder.append(", blockScenario=");
		builder.append(blockScenario);
		builder.append("]");
		return builder.toString();
	}

}
