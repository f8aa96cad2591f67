package br.com.selsafen.oss.scm.blockService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for ServiceBlockage complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceBlockage", propOrder = {
    "blockageType",
    "blockageScenario",
    "requestedBy",
    "triggeredBy",
    "createdBy",
    "creationDate",
    "processDate",
    "processCode",
    "priority"
})
public class ServiceBlockage {

    // The five string elements are mandatory in the schema; both dates, processCode and priority
    // are optional and are omitted when null.
    @XmlElement(required = true)
    protected String blockageType;
    @XmlElement(required = true)
    protected String blockageScenario;
    @XmlElement(required = true)
    protected String requestedBy;
    @XmlElement(required = true)
    protected String triggeredBy;
    @XmlElement(required = true)
    protected String createdBy;
    // @XmlSchemaType forces xs:dateTime, so the full date and time, with any timezone, is written
    // rather than a date alone.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar creationDate;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar processDate;
    // The boxed Boolean keeps three states: absent (null), true or false. isPriority can return
    // null, so unboxing its result directly can throw NullPointerException.
    protected Boolean priority;
    
    // Declared after priority, but propOrder puts processCode before priority in the XML; element
    // order follows propOrder, not field order.
    protected String processCode;
    

    /**
     * Gets the value of the blockageType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBlockageType() {
        return blockageType;
    }

    /**
     * Sets the value of the blockageType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBlockageType(String value) {
        this.blockageType = value;
    }

    /**
     * Gets the value of the blockageScenario property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBlockageScenario() {
        return blockageScenario;
    }

    /**
     * Sets the value of the blockageScenario property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBlockageScenario(String value) {
        this.blockageScenario = value;
    }

    /**
     * Gets the value of the requestedBy property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRequestedBy() {
        return requestedBy;
    }

    /**
     * Sets the value of the requestedBy property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRequestedBy(String value) {
        this.requestedBy = value;
    }

    /**
     * Gets the value of the triggeredBy property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTriggeredBy() {
        return triggeredBy;
    }

    /**
     * Sets the value of the triggeredBy property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTriggeredBy(String value) {
        this.triggeredBy = value;
    }

    /**
     * Gets the value of the createdBy property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCreatedBy() {
        return createdBy;
    }

    /**
     * Sets the value of the createdBy property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCreatedBy(String value) {
        this.createdBy = value;
    }

    /**
     * Gets the value of the creationDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getCreationDate() {
        return creationDate;
    }

    /**
     * Sets the value of the creationDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setCreationDate(XMLGregorianCalendar value) {
        this.creationDate = value;
    }

    /**
     * Gets the value of the processDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getProcessDate() {
        return processDate;
    }

    /**
     * Sets the value of the processDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setProcessDate(XMLGregorianCalendar value) {
        this.processDate = value;
    }

	// Plain accessors for processCode; binding reads the field directly, not these methods.
	public String getProcessCode() {
		return processCode;
	}
	
	public void setProcessCode(String processCode) {
		this.processCode = processCode;
	}    
    /**
     * Gets the value of the priority property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isPriority() {
        return priority;
    }

    /**
     * Sets the value of the priority property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setPriority(Boolean value) {
        this.priority = value;
    }

}
