/*
 * The <headers> of a REST call description: each <header> carries its name as an attribute and
 * its value as text, as <header name="Content-Type">application/json</header>.
 */
package com.obnelia.restbean;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="headers")
public class HeadersBean {
	@XmlElement(name="header")
	private List<Header> header;

	public List<Header> getHeader() {
		return header;
	}

	@Override
	public String toString() {
		return "HeadersBean [header=" + header + "]";
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name="header")
	public static class Header {
		@XmlAttribute
		private String name;
		@XmlValue
		private String value;

		public String getName() {
			return name;
		}
		public String getValue() {
			return value;
		}
		@Override
		public String toString() {
			return name + "=" + value;
		}
	}
}
