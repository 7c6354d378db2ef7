/*
 * JAXB holder for the list of param child elements: getParam creates the list on its first call,
 * so callers never receive null, and returns the live list, so additions change the bean.
 */
package com.obnelia.dbbean;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "param" })
public class Input {

    @XmlElement(required = true)
    protected List<InputParam> param;

    public List<InputParam> getParam() {
        if (param == null) {
        	param = new ArrayList<InputParam>();
        }
        return this.param;
    }

	@Override
	public String toString() {
		return "Inputparam [param=" + param + "]";
	}
}
