package br.com.selsafen.oss.scm.blockService;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ServiceCategory.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ServiceCategory">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="TV"/>
 *     &lt;enumeration value="BROADBAND"/>
 *     &lt;enumeration value="TELEPHONE"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ServiceCategory")
@XmlEnum
public enum ServiceCategory {

    /**
     * Constant names are the wire values; renaming one changes the accepted XML.
     */
    TV,
    BROADBAND,
    TELEPHONE;

    public String value() {
        return name();
    }

    /**
     * valueOf rejects unknown text with IllegalArgumentException and null with
     * NullPointerException.
     */
    public static ServiceCategory fromValue(String v) {
        return valueOf(v);
    }

}
