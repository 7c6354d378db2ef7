/*
 * JAXB binding for the root element "dbconfig": each field maps by field access to a child element
 * of the same name, and every element is marked required. propOrder puts ds before sp, so
 * marshalled XML follows that order rather than the order in which the fields are declared.
 */
package com.obnelia.dbbean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

//Marshaller bean for DB
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "ds", "sp", "query", "readtimeout", "conntimeout", "inputparam", "outparam" })
@XmlRootElement(name = "dbconfig")
public class DB_Bean {

	@XmlElement(required = true)
	protected String sp;
	@XmlElement(required = true)
	protected String ds;
	@XmlElement(required = true)
	protected String query;
	// Both timeouts are int, so an element missing from the XML leaves the value at 0 when the
	// file is unmarshalled without schema validation.
	@XmlElement(required = true)
	protected int readtimeout;
	@XmlElement(required = true)
	protected int conntimeout;
	@XmlElement(required = true)
	protected Input inputparam;
	@XmlElement(required = true)
	protected Output outparam;

	public String getDs() {
		return ds;
	}

	public void setDs(String ds) {
		this.ds = ds;
	}

	
	public String getQuery() {
		return query;
	}

	public void setQuery(String query) {
		this.query = query;
	}

	 
	public String getSp() {
		return sp;
	}

	 
	public void setSp(String value) {
		this.sp = value;
	}

	 
	public int getReadtimeout() {
		return readtimeout;
	}

	 
	public void setReadtimeout(int value) {
		this.readtimeout = value;
	}

	 
	public int getConntimeout() {
		return conntimeout;
	}

	 
	public void setConntimeout(int value) {
		this.conntimeout = value;
	}

	 
	public Input getInputparam() {
		return inputparam;
	}
 
	public void setInputparam(Input value) {
		this.inputparam = value;
	}

 
	public Output getOutparam() {
		return outparam;
	}

	 
	public void setOutparam(Output value) {
		this.outparam = value;
	}

	// AppStart's DB loader logs each loaded bean through this; inputparam and outparam are printed
	// through the toString of Input and Output.
	@Override
	public String toString() {
		return "DB_Bean [sp=" + sp + ", ds=" + ds + ", query=" + query + ", readtimeout=" + readtimeout
				+ ", conntimeout=" + conntimeout + ", inputparam=" + inputparam + ", outparam=" + outparam + "]";
	}

}
