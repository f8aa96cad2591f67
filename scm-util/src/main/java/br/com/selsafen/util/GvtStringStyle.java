package br.com.selsafen.util;

import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Estilo de saida dos parametros logados pelo WSLog: nome curto da classe seguido dos campos.
 */
public class GvtStringStyle extends ToStringStyle {

	private static final long serialVersionUID = 1L;

	public GvtStringStyle() {
		super();
		this.setUseShortClassName(true);
		this.setUseIdentityHashCode(false);
	}
}
