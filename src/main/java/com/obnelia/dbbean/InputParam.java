/*
 * Binds one input param element, shaped like OutputParam: name, varname and type are required XML
 * attributes.
 */
package com.obnelia.dbbean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class InputParam {

    @XmlAttribute(name = "name", required = true)
    protected String name;
    @XmlAttribute(name = "varname", required = true)
    protected String varname;
    @XmlAttribute(name = "type", required = true)
    protected String type;

    public String getName() {
        return name;
    }

    public String getVarname() {
        return varname;
    }

    public String getType() {
        return type;
    }

}
