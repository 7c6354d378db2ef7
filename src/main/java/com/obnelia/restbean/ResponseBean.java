/*
 * JAXB type for a response description: a plain response string, a filter, a code and a nested
 * ResponseData, written in the fixed element order given by propOrder.
 */
package com.obnelia.restbean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="responsebody",propOrder={"response","responseFilter","responseCode","data"})
public class ResponseBean {
	// Without an annotation the element takes the field name, "response".
	private String response;
	@XmlElement(name="response-filter")
	private String responseFilter;
	@XmlElement(name="response-code")
	private String responseCode;
	@XmlElement(name="response-data")
	private ResponseData data;
	// JAXB needs this no-argument constructor to create instances while unmarshalling.
	public ResponseBean(){}
	// Leaves responseCode null, so it must be set separately through setResponseCode.
	public ResponseBean(String response,String filter,ResponseData data){
		this.response=response;
		this.responseFilter=filter;
		this.data=data;
	}
	public String getResponse() {
		return response;
	}
	public void setResponse(String response) {
		this.response = response;
	}
	public String getResponseFilter() {
		return responseFilter;
	}
	public void setResponseFilter(String responseFilter) {
		this.responseFilter = responseFilter;
	}
	public ResponseData getData() {
		return data;
	}
	public void setData(ResponseData data) {
		this.data = data;
	}
	
	
	public String getResponseCode() {
		return responseCode;
	}
	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}
	@Override
	public String toString() {
		return "ResponseBean [response=" + response + ", responseFilter=" + responseFilter + ", responseCode="
				+ responseCode + ", data=" + data + "]";
	}



}
