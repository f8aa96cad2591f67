/*
 * Maps one discarded command to SPM_BU_DISCARD: when it was discarded, the reason text and the
 * full command. Ids come from SEQ_SPM_BU_DISCARD, one value per insert. The class has setters and
 * no getters, so rows are written through it and not read back.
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
 * Maps one row of SPM_BU_DISCARD: a discarded command and the reason it was discarded.
 */
@Entity
@Table(name = "SPM_BU_DISCARD", schema = "SPM_OWNER")
public class SpmBuDiscard implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SPM_BU_DISCARD")
	@SequenceGenerator(name = "SEQ_SPM_BU_DISCARD", sequenceName = "SPM_OWNER.SEQ_SPM_BU_DISCARD", allocationSize = 1)
	@Column(name = "ID")
	private Long id;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DISCARD_DATE")
	private Date discardDate;

	/**
	 * Holds the discard message chosen by the rules. Tests read this column to tell which check
	 * rejected a request.
	 */
	@Column(name = "REASON")
	private String reason;

	/**
	 * A large object, so the whole command document fits; the tests store an XML string here and
	 * read it back.
	 */
	@Lob
	@Column(name = "DISCARDED_COMMAND")
	private String discardedCommand;

	public void setDiscardDate(Date discardDate) {
		this.discardDate = discardDate;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setDiscardedCommand(String discardedCommand) {
		this.discardedCommand = discardedCommand;
	}
}
