/*
 * Groups the typed values of a response: repeated <str>, <int>, <float>, <bool> and <list>
 * elements each fill their own list, so values of one kind stay together in document order.
 */
package com.obnelia.restbean;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="response-data")
public class ResponseData {
		
		@XmlElement(name="str")
		private List<RespStr> strVal;
		@XmlElement(name="int")
		private List<RespInt> intVal;
		@XmlElement(name="float")
		private List<RespFloat> floatVal;
		@XmlElement(name="bool")
		private List<RespBool> boolVal;
		@XmlElement(name="list")
		private List<RespList> listVal;
/**
 * Required by JAXB for unmarshalling; every list starts null, so the getters can return null
 * rather than an empty list.
 */
public ResponseData(){}		
		
		/**
		 * Stores the given list references as they are, so later changes the caller makes to those
		 * lists show through this object, and any argument may be null.
		 */
		public ResponseData(List<RespStr> strVal, List<RespInt> intVal, List<RespFloat> floatVal,
				List<RespBool> boolVal, List<RespList> listVal) {
			this.strVal = strVal;
			this.intVal = intVal;
			this.floatVal = floatVal;
			this.boolVal = boolVal;
			this.listVal = listVal;
		}
		public List<RespStr> getStrVal() {
			return strVal;
		}
		public void setStrVal(List<RespStr> strVal) {
			this.strVal = strVal;
		}
		public List<RespInt> getIntVal() {
			return intVal;
		}
		public void setIntVal(List<RespInt> intVal) {
			this.intVal = intVal;
		}
		public List<RespFloat> getFloatVal() {
			return floatVal;
		}
		public void setFloatVal(List<RespFloat> floatVal) {
			this.floatVal = floatVal;
		}
		public List<RespBool> getBoolVal() {
			return boolVal;
		}
		public void setBoolVal(List<RespBool> boolVal) {
			this.boolVal = boolVal;
		}
		public List<RespList> getListVal() {
			return listVal;
		}
		public void setListVal(List<RespList> listVal) {
			this.listVal = listVal;
		}
		@Override
		public String toString() {
			return "ResponseData [strVal=" + strVal + ", intVal=" + intVal + ", floatVal=" + floatVal + ", boolVal="
					+ boolVal + ", listVal=" + listVal + "]";
		}
}
