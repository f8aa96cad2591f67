/*
 * Maps one contract sent for blocking to SPM_BU_DAILY_CONTRACT, together with the time of the
 * request. The rows of one day can then be counted against the daily limit and checked for a
 * contract that was already sent. Each insert takes its own id from SEQ_SPM_BU_DAILY_CONTRACT.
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
 * Maps one row of SPM_BU_DAILY_CONTRACT: a contract blocked on the request date.
 */
@Entity
@Table(name = "SPM_BU_DAILY_CONTRACT", schema = "SPM_OWNER")
public class SpmBuDailyContract implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SPM_BU_DAILY_CONTRACT")
	@SequenceGenerator(name = "SEQ_SPM_BU_DAILY_CONTRACT", sequenceName = "SPM_OWNER.SEQ_SPM_BU_DAILY_CONTRACT", allocationSize = 1)
	@Column(name = "ID")
	private Long id;

	@Column(name = "CONTRACT")
	private String contract;

	@Column(name = "BLOCK_TYPE")
	private String blockType;

	/**
	 * A full timestamp. The daily checks look only at today's rows: in the DAO test, a row dated
	 * two days back is not counted.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "REQUEST_DATE")
	private Date requestDate;

	public void setContract(String contract) {
		this.contract = contract;
	}

	public void setBlockType(String blockType) {
		this.blockType = blockType;
	}

	public void setRequestDate(Date requestDate) {
		this.requestDate = requestDate;
	}
}
