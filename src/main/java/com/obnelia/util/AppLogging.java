/*
 * Static log4j facade: callers inject an info logger and an error logger, can mark the current
 * element, and then log. Error messages are prefixed with that element name or with a supplied
 * file path.
 */
package com.obnelia.util;

import org.apache.log4j.Logger;

public class AppLogging {
	/**
	 * Both loggers stay null until they are set, so any logging call made before setLoggerInfo and
	 * setLoggerError throws NullPointerException.
	 */
	private static Logger logInfo = null;
	private static Logger logError = null;

	/**
	 * A single static value shared by every caller and thread; the most recent setElementName call
	 * decides the prefix of later error messages.
	 */
	private static String strCElementName = "";

	public static void setLoggerInfo(Logger loggerInfo) {
		logInfo = loggerInfo;
	}

	public static void setLoggerError(Logger loggerError) {
		logError = loggerError;
	}

	public static void setElementName(String strElementName) {
		logInfo.debug("********************************************************************************************************************");
		logInfo.debug("                                           "+strElementName+"                                                       ");
		logInfo.debug("********************************************************************************************************************");
		strCElementName = strElementName;
	}

	public static void InfoLog(String infoMessage)
	{
		logInfo.debug(infoMessage);
	}
	public static void ErrorLog(Exception e) {
		logError.error("Exception Occured @" + strCElementName, e);
	}

	/**
	 * No separator is added: element "Parse" with message " failed" gives "Exception Occured @
	 * Parse failed".
	 */
	public static void ErrorLog(String errorMessage, Exception e) {
		logError.error("Exception Occured @ " + strCElementName + errorMessage, e);
	}

	public static void ErrorLog(String errorMessage) {
		logError.error("Exception Occured @ " + strCElementName + errorMessage);
	}

	public static void ErrorLog(String errorMessage, String filePath) {
		logError.error("Exception Occured @ " + filePath + errorMessage);
	}

	public static void ErrorLog(String errorMessage, Exception e, String filePath) {
		logError.error("Exception Occured @ " + filePath + errorMessage, e);
	}
}
