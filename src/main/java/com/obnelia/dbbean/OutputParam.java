/*
 * Binds one param element whose name, varname and type are all required XML attributes rather than
 * child elements; the getters and setters read and write those three fields.
 */
package com.obnelia.dbbean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class OutputParam {

    /**
     * There is no toString override here, so Output.toString prints each entry in Object's default
     * form.
     */
    @XmlAttribute(name = "name", required = true)
    protected String name;
    @XmlAttribute(name = "varname", required = true)
    protected String varname;
    @XmlAttribute(name = "type", required = true)
    protected String type;



    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getVarname() {
        return varname;
    }

    public void setVarname(String value) {
        this.varname = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

}
