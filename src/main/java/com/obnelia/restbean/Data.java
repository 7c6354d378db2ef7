/*
 * JAXB-mapped tree node: the name travels as an XML attribute, and each nested <data> element
 * becomes another Data in dataVal, so the structure can nest to any depth.
 */
package com.obnelia.restbean;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="data")
public class Data {
	@XmlAttribute
	private String name;
	/**
	 * A new instance holds null here, so callers must check before iterating.
	 */
	@XmlElement(name="data")
	private List<Data> dataVal;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public List<Data> getDataVal() {
		return dataVal;
	}
	public void setDataVal(List<Data> dataVal) {
		this.dataVal = dataVal;
	}
	@Override
	public String toString() {
		return "Data [listname=" + name + ", dataVal=" + dataVal + "]";
	}
	
	

}
