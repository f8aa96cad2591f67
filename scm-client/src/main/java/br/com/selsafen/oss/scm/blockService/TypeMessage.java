package br.com.selsafen.oss.scm.blockService;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TypeMessage.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="TypeMessage">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="CHANGE_STATUS"/>
 *     &lt;enumeration value="CLOSE"/>
 *     &lt;enumeration value="DONE"/>
 *     &lt;enumeration value="NOT_DONE"/>
 *     &lt;enumeration value="DEINSTALL_EQUIPMENT"/>
 *     &lt;enumeration value="UPDATE_EQUIPMENT_INVENTORY"/>
 *     &lt;enumeration value="REMOVE_EQUIPMENT_INVENTORY"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "TypeMessage", namespace = "http://www.selsafen.com.br/GvtCommonEntities")
@XmlEnum
public enum TypeMessage {

    /**
     * Constant names are written verbatim as the XML text; adding or renaming one changes the
     * accepted values.
     */
    CHANGE_STATUS,
    CLOSE,
    DONE,
    NOT_DONE,
    DEINSTALL_EQUIPMENT,
    UPDATE_EQUIPMENT_INVENTORY,
    REMOVE_EQUIPMENT_INVENTORY;

    public String value() {
        return name();
    }

    /**
     * valueOf throws IllegalArgumentException on unknown text and NullPointerException on null.
     */
    public static TypeMessage fromValue(String v) {
        return valueOf(v);
    }

}
