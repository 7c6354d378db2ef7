/*
 * Contract for values exposing a name and a variable name.
 */
package com.obnelia.restbean;

public interface ResponseDataInterface {
	public String getName();
	public String getVarname();
}
