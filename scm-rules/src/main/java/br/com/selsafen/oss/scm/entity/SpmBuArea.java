package br.com.selsafen.oss.scm.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Maps one row of SPM_BU_AREA: the name of the area that asks for a blockage.
 */
@Entity
@Table(name = "SPM_BU_AREA", schema = "SPM_OWNER")
public class SpmBuArea implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ID")
	private String id;

	@Column(name = "NOME")
	private String nome;

	public String getNome() {
		return nome;
	}
}
