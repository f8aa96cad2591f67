/*
 * Client-side Service subclass that builds ServiceBlockageManagement proxies. The class's static
 * initializer parses the default WSDL URL once. If the URL is malformed, it stores the failure
 * instead of throwing it. The constructors without a URL then rethrow that failure, while those
 * taking a URL never use the default.
 */
package br.com.selsafen.oss.scm.blockService;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "ServiceBlockageManagement", 
                  wsdlLocation = "file:/C:/ServiceOrderPublicationAppEntities/ServiceOrderPublicationApp.wsdl",
                  targetNamespace = "http://www.selsafen.com.br/ServiceManagement/ServiceOrderManagement/ServiceOrderPublicationApp/") 
public class ServiceBlockageManagement_Service extends Service {

    /**
     * After static initialization exactly one of these two fields is non-null.
     */
    private final static URL SERVICEBLOCKAGEMANAGEMENT_WSDL_LOCATION;
    private final static WebServiceException SERVICEBLOCKAGEMANAGEMENT_EXCEPTION;
    private final static QName SERVICEBLOCKAGEMANAGEMENT_QNAME = new QName("http://www.selsafen.com.br/ServiceManagement/ServiceOrderManagement/ServiceOrderPublicationApp/", "ServiceBlockageManagement");

    static {
        // Locals let each final static be assigned exactly once, whichever branch runs.
        URL url = null;
        WebServiceException e = null;
        try {
            // Only the URL syntax is checked here; the file is not opened.
            url = new URL("file:/C:/ServiceOrderPublicationAppEntities/ServiceOrderPublicationApp.wsdl");
        } catch (MalformedURLException ex) {
            // Wrapping in an unchecked exception keeps a checked one from escaping the static
            // initializer. The error is deferred to construction.
            e = new WebServiceException(ex);
        }
        SERVICEBLOCKAGEMANAGEMENT_WSDL_LOCATION = url;
        SERVICEBLOCKAGEMANAGEMENT_EXCEPTION = e;
    }

    /**
     * Uses the default WSDL and service name, and throws the stored WebServiceException if the
     * default URL was malformed.
     */
    public ServiceBlockageManagement_Service() {
        super(__getWsdlLocation(), SERVICEBLOCKAGEMANAGEMENT_QNAME);
    }

    public ServiceBlockageManagement_Service(WebServiceFeature... features) {
        super(__getWsdlLocation(), SERVICEBLOCKAGEMANAGEMENT_QNAME, features);
    }

    /**
     * The caller's WSDL location replaces the default, so any stored URL error is never thrown.
     */
    public ServiceBlockageManagement_Service(URL wsdlLocation) {
        super(wsdlLocation, SERVICEBLOCKAGEMANAGEMENT_QNAME);
    }

    public ServiceBlockageManagement_Service(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICEBLOCKAGEMANAGEMENT_QNAME, features);
    }

    /**
     * The service name must match a service in the given WSDL.
     */
    public ServiceBlockageManagement_Service(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public ServiceBlockageManagement_Service(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns ServiceBlockageManagement
     */
    @WebEndpoint(name = "ServiceBlockageManagementSOAP")
    public ServiceBlockageManagement getServiceBlockageManagementSOAP() {
        // The port name must match a port of the service in the WSDL for the proxy to be created.
        return super.getPort(new QName("http://www.selsafen.com.br/ServiceManagement/ServiceOrderManagement/ServiceOrderPublicationApp/", "ServiceBlockageManagementSOAP"), ServiceBlockageManagement.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ServiceBlockageManagement
     */
    @WebEndpoint(name = "ServiceBlockageManagementSOAP")
    public ServiceBlockageManagement getServiceBlockageManagementSOAP(WebServiceFeature... features) {
        // The features configure only this proxy.
        return super.getPort(new QName("http://www.selsafen.com.br/ServiceManagement/ServiceOrderManagement/ServiceOrderPublicationApp/", "ServiceBlockageManagementSOAP"), ServiceBlockageManagement.class, features);
    }

    // Rethrows the failure recorded while building the default WSDL URL
    private static URL __getWsdlLocation() {
        // Each call throws the same stored instance.
        if (SERVICEBLOCKAGEMANAGEMENT_EXCEPTION != null) {
            throw SERVICEBLOCKAGEMANAGEMENT_EXCEPTION;
        }
        return SERVICEBLOCKAGEMANAGEMENT_WSDL_LOCATION;
    }

}
