package br.com.selsafen.oss.scm.blockService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for gvtBusinessServiceResponseFault complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="gvtBusinessServiceResponseFault">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="gvtBusinessServiceResponse" type="{http://www.selsafen.com.br/GvtCommonEntities}gvtBusinessServiceResponse"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "gvtBusinessServiceResponseFault", namespace = "http://www.selsafen.com.br/GvtCommonEntities", propOrder = {
    "gvtBusinessServiceResponse"
})
public class GvtBusinessServiceResponseFault {

    // The single wrapped response, with its status and messages, that travels as the SOAP fault
    // detail. BlockServiceOut also carries this bean as its erro payload.
    @XmlElement(required = true)
    protected GvtBusinessServiceResponse gvtBusinessServiceResponse;

    /**
     * Gets the value of the gvtBusinessServiceResponse property.
     * 
     * @return
     *     possible object is
     *     {@link GvtBusinessServiceResponse }
     *     
     */
    public GvtBusinessServiceResponse getGvtBusinessServiceResponse() {
        return gvtBusinessServiceResponse;
    }

    /**
     * Sets the value of the gvtBusinessServiceResponse property.
     * 
     * @param value
     *     allowed object is
     *     {@link GvtBusinessServiceResponse }
     *     
     */
    public void setGvtBusinessServiceResponse(GvtBusinessServiceResponse value) {
        this.gvtBusinessServiceResponse = value;
    }

}
