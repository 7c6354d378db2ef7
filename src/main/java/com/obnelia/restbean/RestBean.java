/*
 * Root of a REST call description bound to XML as <restapi>: url, timeouts and method as text,
 * plus headers, a request body and a description of the expected response. The request side goes
 * through Requestbody; the response side goes through ResponseBean down to ResponseData, RespList
 * and Data.
 */
package com.obnelia.restbean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "restapi")
@XmlAccessorType(XmlAccessType.FIELD)
public class RestBean {
	
	@XmlElement(name="url")
	private String url;
	/**
	 * Both timeouts are kept as raw strings, with no parsing or range check here, so whoever uses
	 * them must convert them and handle non-numeric text.
	 */
	@XmlElement(name="readtimeout")
	private String readtimeout;
	@XmlElement(name="conntimeout")
	private String conntimeout;
	@XmlElement(name="restmethod")
	private String restmethod;
	@XmlElement(name="headers")
	private HeadersBean headers;
	@XmlElement(name="requestbody")
	private Requestbody requestBody;
	/**
	 * Field access binds the XML to this field, not to getResponsebody and setResponsebody, whose
	 * names differ from it.
	 */
	@XmlElement(name="responsebody")
	private ResponseBean responseBody;
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getReadtimeout() {
		return readtimeout;
	}
	public void setReadtimeout(String readtimeout) {
		this.readtimeout = readtimeout;
	}
	public String getConntimeout() {
		return conntimeout;
	}
	public void setConntimeout(String conntimeout) {
		this.conntimeout = conntimeout;
	}
	
	public HeadersBean getHeaders() {
		return headers;
	}
	public void setHeaders(HeadersBean headers) {
		this.headers = headers;
	}
	

	public String getRestmethod() {
		return restmethod;
	}
	public void setRestmethod(String restmethod) {
		this.restmethod = restmethod;
	}
	public Requestbody getRequestBody() {
		return requestBody;
	}
	public void setRequestBody(Requestbody requestBody) {
		this.requestBody = requestBody;
	}
	public ResponseBean getResponsebody() {
		return responseBody;
	}
	public void setResponsebody(ResponseBean responsebody) {
		this.responseBody = responsebody;
	}
	@Override
	public String toString() {
		return "RestBean [url=" + url + ", readtimeout=" + readtimeout + ", conntimeout=" + conntimeout
				+ ", headers=" + headers + ", restmethod=" + restmethod + ", requestBody=" + requestBody
				+ ", responseBody=" + responseBody + "]";
	}
	
	
	
}
