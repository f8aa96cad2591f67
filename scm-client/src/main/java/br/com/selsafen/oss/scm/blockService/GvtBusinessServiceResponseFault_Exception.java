/*
 * Checked exception that the client proxy throws when the block call returns a SOAP fault. The
 * fault detail is unmarshalled into the fault bean held here.
 */
package br.com.selsafen.oss.scm.blockService;

import javax.xml.ws.WebFault;

/**
 * The name and namespace must match the fault element declared in ObjectFactory, or the detail
 * will not map to this exception.
 */
@WebFault(name = "gvtBusinessServiceResponseFault", targetNamespace = "http://www.selsafen.com.br/GvtCommonEntities")
public class GvtBusinessServiceResponseFault_Exception
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private GvtBusinessServiceResponseFault faultInfo;

    public GvtBusinessServiceResponseFault_Exception(String message, GvtBusinessServiceResponseFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Keeps the underlying throwable so that getCause can reach it.
     */
    public GvtBusinessServiceResponseFault_Exception(String message, GvtBusinessServiceResponseFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: br.com.selsafen.oss.scm.blockService.GvtBusinessServiceResponseFault
     */
    public GvtBusinessServiceResponseFault getFaultInfo() {
        // Returns the bean as stored, so it is null when a constructor was given null.
        return faultInfo;
    }

}
