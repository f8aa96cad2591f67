package br.com.selsafen.oss.scm.blockService;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for gvtBusinessServiceResponseStatus.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="gvtBusinessServiceResponseStatus">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="SUCCESS"/>
 *     &lt;enumeration value="BUSINESS_ERROR"/>
 *     &lt;enumeration value="FATAL_ERROR"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "gvtBusinessServiceResponseStatus", namespace = "http://www.selsafen.com.br/GvtCommonEntities")
@XmlEnum
public enum GvtBusinessServiceResponseStatus {

    /**
     * Constant names are the wire values; renaming one changes the XML.
     */
    SUCCESS,
    BUSINESS_ERROR,
    FATAL_ERROR;

    public String value() {
        return name();
    }

    /**
     * valueOf throws IllegalArgumentException for unknown text and NullPointerException for null.
     */
    public static GvtBusinessServiceResponseStatus fromValue(String v) {
        return valueOf(v);
    }

}
