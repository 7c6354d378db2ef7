/*
 * JAXB root element <requestbody> whose text content is the request payload and whose secureField
 * attribute is carried alongside it.
 */
package com.obnelia.restbean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

@XmlRootElement(name="requestbody")
@XmlAccessorType(XmlAccessType.FIELD)

public class Requestbody {
	@XmlValue
	private String value;
	@XmlAttribute(name="secureField")
	private String secureField;
	
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public String getSecureField() {
		return secureField;
	}
	public void setSecureField(String secureField) {
		this.secureField = secureField;
	}
	
	@Override
	public String toString() {
		return "Requestbody [value=" + value + ", secureField=" + secureField + "]";
	}
	
}
