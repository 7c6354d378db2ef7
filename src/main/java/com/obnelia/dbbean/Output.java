/*
 * Follows the same pattern as Input, for OutputParam entries: getParam creates an empty list when
 * none was unmarshalled and hands back the list itself.
 */
package com.obnelia.dbbean;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "param"   })
public class Output {

    @XmlElement(required = true)
    protected List<OutputParam> param;


    public List<OutputParam> getParam() {
        if (param == null) {
        	param = new ArrayList<OutputParam>();
        }
        return this.param;
    }
	@Override
	public String toString() {
		return "Outparam [param=" + param + "]";
	}
}
