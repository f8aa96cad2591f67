/*
 * Service endpoint interface for the single block operation. The bare parameter style sends the
 * whole BlockServiceIn as the one body element, blockServiceIn, with no wrapper element. The reply
 * comes back as blockServiceOut. A fault reported by the server surfaces as
 * GvtBusinessServiceResponseFault_Exception instead of a return value.
 */
package br.com.selsafen.oss.scm.blockService;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The target namespace must match the service's port type for the binding to resolve.
 */
@WebService(targetNamespace = "http://www.selsafen.com.br/ServiceManagement/ServiceOrderManagement/ServiceOrderPublicationApp/", name = "ServiceBlockageManagement")
@XmlSeeAlso({ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ServiceBlockageManagement {

    // The action URI goes out as the SOAPAction of each request, so it must equal what the server
    // expects.
    @WebMethod(action = "http://www.selsafen.com.br/ServiceManagement/ServiceOrderManagement/ServiceOrderPublicationApp/blockService")
    @WebResult(name = "blockServiceOut", targetNamespace = "http://www.selsafen.com.br/ServiceManagement/ServiceOrderManagement/ServiceOrderPublicationApp/", partName = "parameters")
    public br.com.selsafen.oss.scm.blockService.BlockServiceOut blockService(
        @WebParam(partName = "parameters", name = "blockServiceIn", targetNamespace = "http://www.selsafen.com.br/ServiceManagement/ServiceOrderManagement/ServiceOrderPublicationApp/")
        br.com.selsafen.oss.scm.blockService.BlockServiceIn parameters
    ) throws GvtBusinessServiceResponseFault_Exception;
}
