/*
 * Stand-in for the voice application server's start-up API (the host is not served by any
 * registry): the application's name and its global data, kept in a map.
 */
package com.audium.server.global;

import java.util.Map;
import java.util.TreeMap;

public class ApplicationStartAPI {

	private final String applicationName;
	private final Map<String, Object> globalData = new TreeMap<String, Object>();

	public ApplicationStartAPI(String applicationName) {
		this.applicationName = applicationName;
	}

	public String getApplicationName() {
		return applicationName;
	}

	public Object getGlobalData(String name) {
		return globalData.get(name);
	}

	public void setGlobalData(String name, Object value) {
		globalData.put(name, value);
	}

	/** The names of all global data, for the host example to print. */
	public Iterable<String> getGlobalDataNames() {
		return globalData.keySet();
	}
}
