package br.com.selsafen.oss.scm.blockService;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * br.com.selsafen.oss.scm.blockService package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	private final static QName _BlockServiceIn_QNAME = new QName(
			"http://www.selsafen.com.br/ServiceManagement/ServiceOrderManagement/ServiceOrderPublicationApp/",
			"blockServiceIn");
	private final static QName _BlockServiceOut_QNAME = new QName(
			"http://www.selsafen.com.br/ServiceManagement/ServiceOrderManagement/ServiceOrderPublicationApp/",
			"blockServiceOut");
	/**
	 * version has no Java class of its own; it is bound only as a String element through
	 * createVersion.
	 */
	private final static QName _Version_QNAME = new QName(
			"http://www.selsafen.com.br/GvtCommonEntities", "version");
	private final static QName _GvtBusinessServiceResponseFault_QNAME = new QName(
			"http://www.selsafen.com.br/GvtCommonEntities",
			"gvtBusinessServiceResponseFault");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package:
	 * br.com.selsafen.oss.scm.blockService
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link BlockServiceIn }
	 * 
	 */
	public BlockServiceIn createBlockServiceIn() {
		// No-arg factories return empty beans; fields start null, and lists are created on the
		// first get.
		return new BlockServiceIn();
	}

	/**
	 * Create an instance of {@link BlockServiceOut }
	 * 
	 */
	public BlockServiceOut createBlockServiceOut() {
		return new BlockServiceOut();
	}
	
	/**
	 * Create an instance of {@link GvtBusinessServiceResponseFault }
	 * 
	 */
	public GvtBusinessServiceResponseFault createGvtBusinessServiceResponseFault() {
		return new GvtBusinessServiceResponseFault();
	}

	/**
	 * Create an instance of {@link Message }
	 * 
	 */
	public Message createMessage() {
		return new Message();
	}

	/**
	 * Create an instance of {@link GvtBusinessServiceResponseMessage }
	 * 
	 */
	public GvtBusinessServiceResponseMessage createGvtBusinessServiceResponseMessage() {
		return new GvtBusinessServiceResponseMessage();
	}

	/**
	 * Create an instance of {@link GvtBusinessServiceResponse }
	 * 
	 */
	public GvtBusinessServiceResponse createGvtBusinessServiceResponse() {
		return new GvtBusinessServiceResponse();
	}

	/**
	 * Create an instance of {@link CustomerFacingServiceAtomic }
	 * 
	 */
	public CustomerFacingServiceAtomic createCustomerFacingServiceAtomic() {
		return new CustomerFacingServiceAtomic();
	}

	/**
	 * Create an instance of {@link ServiceBlockage }
	 * 
	 */
	public ServiceBlockage createServiceBlockage() {
		return new ServiceBlockage();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link BlockServiceIn }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.selsafen.com.br/ServiceManagement/ServiceOrderManagement/ServiceOrderPublicationApp/", name = "blockServiceIn")
	public JAXBElement<BlockServiceIn> createBlockServiceIn(BlockServiceIn value) {
		// A null scope declares a global element. A null value is marshalled as a nil element, not
		// omitted.
		return new JAXBElement<BlockServiceIn>(_BlockServiceIn_QNAME,
				BlockServiceIn.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link BlockServiceOut }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.selsafen.com.br/ServiceManagement/ServiceOrderManagement/ServiceOrderPublicationApp/", name = "blockServiceOut")
	public JAXBElement<BlockServiceOut> createBlockServiceOut(BlockServiceOut value) {
		return new JAXBElement<BlockServiceOut>(_BlockServiceOut_QNAME,
				BlockServiceOut.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.selsafen.com.br/GvtCommonEntities", name = "version")
	public JAXBElement<String> createVersion(String value) {
		// Wraps a bare String so it can be marshalled under the version element name.
		return new JAXBElement<String>(_Version_QNAME, String.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GvtBusinessServiceResponseFault }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.selsafen.com.br/GvtCommonEntities", name = "gvtBusinessServiceResponseFault")
	public JAXBElement<GvtBusinessServiceResponseFault> createGvtBusinessServiceResponseFault(GvtBusinessServiceResponseFault value) {
		return new JAXBElement<GvtBusinessServiceResponseFault>(_GvtBusinessServiceResponseFault_QNAME,
				GvtBusinessServiceResponseFault.class, null, value);
	}


}
