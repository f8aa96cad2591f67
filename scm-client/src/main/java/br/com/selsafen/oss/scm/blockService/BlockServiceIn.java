package br.com.selsafen.oss.scm.blockService;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for blockServiceIn complex type.
 * 
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "blockServiceIn", propOrder = {
    "service",
    "serviceBlockage"
})
public class BlockServiceIn {

    // Each list entry is written as one repeated service element, in list order; an empty list
    // writes none.
    @XmlElement
    protected List<CustomerFacingServiceAtomic> service;
    // Mandatory only in the generated schema; a null value is simply left out when marshalling
    // without schema validation.
    @XmlElement(required = true)
    protected ServiceBlockage serviceBlockage;

    /**
     * Gets the value of the service property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the service property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getService().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CustomerFacingServiceAtomic }
     * 
     * 
     */
    public List<CustomerFacingServiceAtomic> getService() {
        // Lazily creates the list so callers never get null and can add entries to it directly.
        if (service == null) {
            service = new ArrayList<CustomerFacingServiceAtomic>();
        }
        return this.service;
    }

    /**
     * Gets the value of the serviceBlockage property.
     * 
     * @return
     *     possible object is
     *     {@link ServiceBlockage }
     *     
     */
    public ServiceBlockage getServiceBlockage() {
        return serviceBlockage;
    }

    /**
     * Sets the value of the serviceBlockage property.
     * 
     * @param value
     *     allowed object is
     *     {@link ServiceBlockage }
     *     
     */
    public void setServiceBlockage(ServiceBlockage value) {
        this.serviceBlockage = value;
    }

}
