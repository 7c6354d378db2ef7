/*
 * Reads every XML file of a folder into beans of one class. readXML sets the schema on the
 * unmarshaller it is given, so each file is validated while it is read; a file that cannot be read
 * or breaks the schema is logged with its path and skipped, and the rest still load. The result is
 * keyed by file name ("billing.xml") in file-name order. The context is the one the unmarshaller
 * was created from; the unmarshaller does the reading.
 */
package com.obnelia.util;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import org.xml.sax.SAXException;

public class Marshaller {

	public <T> Map<String, T> readXML(String strFolderPath, String strXsdPath, Class<T> beanClass, JAXBContext context,
			Unmarshaller um) throws SAXException {
		Map<String, T> mapBeans = new TreeMap<String, T>();
		um.setSchema(SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(new File(strXsdPath)));
		File[] arrFiles = new File(strFolderPath).listFiles();
		if (arrFiles == null) {
			AppLogging.ErrorLog(" : XML folder is not available", strFolderPath);
			return mapBeans;
		}
		for (File objFile : arrFiles) {
			if (!objFile.getName().toLowerCase().endsWith(".xml")) {
				continue;
			}
			try {
				mapBeans.put(objFile.getName(), um.unmarshal(new StreamSource(objFile), beanClass).getValue());
			} catch (Exception e) {
				AppLogging.ErrorLog(" : XML file is not loaded", e, objFile.getPath());
			}
		}
		return mapBeans;
	}
}
