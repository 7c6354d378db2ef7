/*
 * Describes a named list in an XML response, holding repeated <data> children and nested <list>
 * children of the same type, so lists can nest recursively; the name and variable name are
 * attributes.
 */
package com.obnelia.restbean;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="list")
public class RespList {
	@XmlAttribute
	private String listname;
	@XmlAttribute
	private String listvarname;
	@XmlElement(name="data")
	private List<Data> dataVal;
	/**
	 * With field access the element name comes from this field, so renaming it changes the XML tag
	 * even though its accessors are called getResplist and setResplist.
	 */
	@XmlElement
	private List<RespList> list;

	
	
	public List<RespList> getResplist() {
		return list;
	}
	
	public void setResplist(List<RespList> resplist) {
		this.list = resplist;
	}
	
	@XmlTransient
	public String getListname() {
		return listname;
	}
	public void setListname(String listname) {
		this.listname = listname;
	}
	public String getListvarname() {
		return listvarname;
	}
	public void setListvarname(String listvarname) {
		this.listvarname = listvarname;
	}
	public List<Data> getDataVal() {
		return dataVal;
	}
	public void setDataVal(List<Data> dataVal) {
		this.dataVal = dataVal;
	}
	
	
}
