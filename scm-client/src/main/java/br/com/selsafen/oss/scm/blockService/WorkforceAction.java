package br.com.selsafen.oss.scm.blockService;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WorkforceAction.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="WorkforceAction">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="ISSUE"/>
 *     &lt;enumeration value="REAGENDAMENTO"/>
 *     &lt;enumeration value="PENDENCIA"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "WorkforceAction", namespace = "http://www.selsafen.com.br/GvtCommonEntities")
@XmlEnum
public enum WorkforceAction {

    /**
     * Constant names are the wire values, exactly as spelled here.
     */
    ISSUE,
    REAGENDAMENTO,
    PENDENCIA;

    public String value() {
        return name();
    }

    /**
     * valueOf throws IllegalArgumentException on unknown text and NullPointerException on null.
     */
    public static WorkforceAction fromValue(String v) {
        return valueOf(v);
    }

}
