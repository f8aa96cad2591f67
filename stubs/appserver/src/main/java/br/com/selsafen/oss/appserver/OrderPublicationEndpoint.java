/*
 * Stand-in for the container side of the order-publication web service: the SOAP endpoint, which
 * calls OrderPublication through GvtLogInterceptor as an EJB container applies an @AroundInvoke
 * interceptor.
 */
package br.com.selsafen.oss.appserver;

import br.com.selsafen.oss.scm.blockService.BlockServiceIn;
import br.com.selsafen.oss.scm.blockService.BlockServiceOut;
import br.com.selsafen.oss.scm.blockService.GvtBusinessServiceResponseFault_Exception;
import br.com.selsafen.oss.scm.blockService.ServiceBlockageManagement;
import br.com.selsafen.util.interceptor.GvtLogInterceptor;

import javax.jws.WebService;

@WebService(serviceName = "ServiceBlockageManagement", portName = "ServiceBlockageManagementSOAP",
		targetNamespace = "http://www.selsafen.com.br/ServiceManagement/ServiceOrderManagement/ServiceOrderPublicationApp/",
		endpointInterface = "br.com.selsafen.oss.scm.blockService.ServiceBlockageManagement")
public class OrderPublicationEndpoint implements ServiceBlockageManagement {

	private final OrderPublication bean;

	public OrderPublicationEndpoint(OrderPublication bean) {
		this.bean = bean;
	}

	public BlockServiceOut blockService(BlockServiceIn parameters) throws GvtBusinessServiceResponseFault_Exception {
		try {
			ContainerInvocation invocation = new ContainerInvocation(bean,
					OrderPublication.class.getMethod("blockService", BlockServiceIn.class), parameters);
			return (BlockServiceOut) new GvtLogInterceptor().log(invocation);
		} catch (GvtBusinessServiceResponseFault_Exception | RuntimeException e) {
			// The declared fault goes back as it is.
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
