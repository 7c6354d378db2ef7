/*
 * One <float> value of a response, named like RespList's attributes: the name of the decimal value in
 * the response and the variable it is given to.
 */
package com.obnelia.restbean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="float")
public class RespFloat implements ResponseDataInterface {
	@XmlAttribute
	private String name;
	@XmlAttribute
	private String varname;

	public String getName() {
		return name;
	}
	public String getVarname() {
		return varname;
	}
}
