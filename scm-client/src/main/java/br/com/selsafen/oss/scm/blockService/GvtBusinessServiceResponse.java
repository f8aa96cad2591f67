package br.com.selsafen.oss.scm.blockService;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for gvtBusinessServiceResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="gvtBusinessServiceResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="responseStatus" type="{http://www.selsafen.com.br/GvtCommonEntities}gvtBusinessServiceResponseStatus"/>
 *         &lt;element name="messages" type="{http://www.selsafen.com.br/GvtCommonEntities}gvtBusinessServiceResponseMessage" maxOccurs="unbounded" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "gvtBusinessServiceResponse", namespace = "http://www.selsafen.com.br/GvtCommonEntities", propOrder = {
    "responseStatus",
    "messages"
})
public class GvtBusinessServiceResponse {

    // Holds the SUCCESS, BUSINESS_ERROR or FATAL_ERROR outcome; mandatory in the schema, but not
    // checked when it is set or marshalled.
    @XmlElement(required = true)
    protected GvtBusinessServiceResponseStatus responseStatus;
    // nillable means a null entry in the list is written as an element flagged xsi:nil instead of
    // being skipped.
    @XmlElement(nillable = true)
    protected List<GvtBusinessServiceResponseMessage> messages;

    /**
     * Gets the value of the responseStatus property.
     * 
     * @return
     *     possible object is
     *     {@link GvtBusinessServiceResponseStatus }
     *     
     */
    public GvtBusinessServiceResponseStatus getResponseStatus() {
        return responseStatus;
    }

    /**
     * Sets the value of the responseStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link GvtBusinessServiceResponseStatus }
     *     
     */
    public void setResponseStatus(GvtBusinessServiceResponseStatus value) {
        this.responseStatus = value;
    }

    /**
     * Gets the value of the messages property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the messages property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMessages().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link GvtBusinessServiceResponseMessage }
     * 
     * 
     */
    public List<GvtBusinessServiceResponseMessage> getMessages() {
        // Created on first access so this getter never returns null; an empty list marshals no
        // messages elements.
        if (messages == null) {
            messages = new ArrayList<GvtBusinessServiceResponseMessage>();
        }
        return this.messages;
    }

}
