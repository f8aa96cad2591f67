/*
 * Response body of the block operation, bound by field access with no root element, so it is
 * marshalled only through the element that ObjectFactory declares.
 */
package br.com.selsafen.oss.scm.blockService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for blockServiceOut complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "blockServiceOut")
public class BlockServiceOut {
    /**
     * Private but still bound, because field access binds every non-static field; it travels as an
     * element named erro.
     */
    private GvtBusinessServiceResponseFault erro;
	
	public GvtBusinessServiceResponseFault getErro() {
		return erro;
	}

	public void setErro(GvtBusinessServiceResponseFault erro) {
		this.erro = erro;
	}


}
