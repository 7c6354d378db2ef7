/*
 * Runs once when the voice application starts and loads its configuration into application-wide
 * data. onStartApplication first configures log4j and hands the INFO and ERROR loggers to
 * AppLogging, so later steps can log through it. It then runs the Excel loader and unmarshals the
 * REST and DB bean XML files, storing each bean as global data under its key stem. Finally it
 * reads the DB config files and builds a connection pool for each. The two XML loaders catch and
 * log failures per entry and per section, so one bad bean does not stop the rest.
 */
package com.obnelia.loader;

import com.audium.server.AudiumException;
import com.audium.server.global.ApplicationStartAPI;
import com.audium.server.proxy.StartApplicationInterface;
import com.caldeNix.xlconfig.ExcelLoader;
import com.obnelia.db.DBCONFIG;
import com.obnelia.db.DBConnectionPoolLoad;
import com.obnelia.dbbean.DB_Bean;
import com.obnelia.restbean.RestBean;
import com.obnelia.util.AppLogging;
import com.obnelia.util.Marshaller;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class AppStart implements StartApplicationInterface {

	/** The Application Start API object */
	ApplicationStartAPI data = null;

	
	/**
	 * Holds the key stem of the entry being loaded; both loaders share it, and it is left holding
	 * the last key processed.
	 */
	String strElementKey = "";
	/**
	 * Every other path is appended to this base folder, which ends in a backslash, so adding
	 * "XL-ConfigFile\\" gives C:\voiceapp\XL-ConfigFile\.
	 */
	private static String frameWorkPath = "C:\\voiceapp\\";// BasePath for framework

	
	/**
	 * The current entry of each loader loop is kept in a field rather than a local, so after
	 * startup each field holds the last entry read.
	 */
	Map.Entry<String, RestBean> restentry = null;
	Map.Entry<String, DB_Bean> dbentry = null;
	Map.Entry<String, DBCONFIG> dbConfigEntry = null;
 

	@Override
	public void onStartApplication(ApplicationStartAPI data) throws AudiumException {
		// Initialize the object
		this.data = data;
		// Method call to set logger
		setLogger(data.getApplicationName());
		// Loading and Invoking ExcelLoader
		loadExcelFile();
		// setLogger has already run at this point, so the AppLogging calls inside these loaders
		// have loggers to write to.
		loadApplicationXml(frameWorkPath);
		// This still runs if bean loading failed, because loadApplicationXml catches its own
		// exceptions.
		loadDBConfig(frameWorkPath);
			
		
	}

	/**
	 * This method is used to load the Excel File.
	 * 
	 * @return void
	 */
	private void loadExcelFile() {

		// frameWorkPath --> XL-ConfigFile\
		String xlFilePath = frameWorkPath + "XL-ConfigFile\\";

		// Nothing in this method catches exceptions, so a runtime failure in the Excel loader ends
		// onStartApplication before the XML loaders run.
		AppLogging.InfoLog("XL File Path :" + xlFilePath);

		// Initialize ExcelLoader
		ExcelLoader objExcelLoader = new ExcelLoader(data);

		// Invoking ExcelLoader
		objExcelLoader.loadData(xlFilePath);
	}

	/**
	 * Loads the REST and DB bean XML files and stores each bean as global data.
	 * 
	 * @param strPropertyLocation base folder of the XML files
	 */
	
	private void loadApplicationXml(String strPropertyLocation) {
		// One Marshaller serves both reads below, while each read gets its own JAXBContext and
		// Unmarshaller for its bean class.
		Marshaller mbean = new Marshaller();
		
	    // The separate try blocks let the DB bean section run even when the REST section throws.
	    try {
		
		JAXBContext context = JAXBContext.newInstance(RestBean.class);
		Unmarshaller um = context.createUnmarshaller();
		
		//Global Data Loader
		

			//Generic Rest Bean
	    Map<String, RestBean> mapGenericRest = mbean.readXML(strPropertyLocation+"host\\rest\\",
	    		frameWorkPath +"\\xsd\\restbean.xsd", RestBean.class, context, um);
	    AppLogging.InfoLog("\n **************************  REST LOADER  ************************** ");
		Iterator<Map.Entry<String, RestBean>> it = mapGenericRest.entrySet().iterator();
		while (it.hasNext()) {
		// Each entry has its own try, so a failing entry is logged and the loop moves on to the
		// next one.
		try {
		        restentry = it.next();
				// The key is cut at its first dot, so a key such as "billing.xml" is stored as
				// global data "billing"; a key with no dot is kept whole.
				strElementKey = restentry.getKey().split("\\.")[0];
				RestBean beanhost = restentry.getValue();
				AppLogging.InfoLog(strElementKey + " : " + beanhost.getUrl());
		        data.setGlobalData(strElementKey, beanhost); 
		}
		catch(Exception e){
			AppLogging.ErrorLog(e);
			}
		   }				
		}
		catch(Exception e) {
			AppLogging.ErrorLog(e);
		}
	    try {
		JAXBContext context = JAXBContext.newInstance(DB_Bean.class);
		Unmarshaller um = context.createUnmarshaller();
		
			//DB Bean
			Map<String, DB_Bean> mapGenericdb = mbean.readXML(strPropertyLocation + "host\\sp\\",
					frameWorkPath + "\\xsd\\dbbean.xsd",DB_Bean.class, context, um);
			AppLogging.InfoLog("\n  ************************  DB LOADER  **************************** ");
			Iterator<Map.Entry<String, DB_Bean>> it = mapGenericdb.entrySet().iterator();
			while (it.hasNext()) {
			try {
				dbentry = it.next();
				strElementKey = dbentry.getKey().split("\\.")[0];
				DB_Bean beanhost = dbentry.getValue();
				// The whole bean is logged through DB_Bean.toString, whereas the REST loop logs
				// only the URL.
				AppLogging.InfoLog(strElementKey + " : " + beanhost);
				data.setGlobalData(strElementKey, beanhost); 
			}
			catch(Exception e){
				AppLogging.ErrorLog(e);
				}
			
			}
		}
		catch(Exception e) {AppLogging.ErrorLog(e);}		
	}

	/**
	 * Loads the DB config XML files and creates a connection pool for each.
	 * 
	 * @param strFilePath base folder of the DB config files
	 */
	public void loadDBConfig(String strFilePath) {
		// A single DBConnectionPoolLoad handles every config file read from the db folder.
		Marshaller mbean = new Marshaller();
		try{
			JAXBContext context = JAXBContext.newInstance(DBCONFIG.class);
			Unmarshaller um = context.createUnmarshaller();
			AppLogging.InfoLog("\n ********************** DB CONNECTION POOL LOADER ************************** ");
			DBConnectionPoolLoad connectionPoolLoad = new DBConnectionPoolLoad();
			//DB connection config
			Map<String, DBCONFIG> mapGenericdb = mbean.readXML(strFilePath + "\\db\\",
					frameWorkPath+"xsd\\dbconfig.xsd",DBCONFIG.class, context, um);

			Iterator<Map.Entry<String, DBCONFIG>> it = mapGenericdb.entrySet().iterator();
			while (it.hasNext()) {
				try {
					dbConfigEntry = it.next();
					strElementKey = dbConfigEntry.getKey().split("\\.")[0];
					DBCONFIG dbConfig = dbConfigEntry.getValue();
					AppLogging.InfoLog("onStartApplication: DB Config file is loaded successfully from - " + strElementKey);
					// Passes the API object, the config and its key stem; if this throws, the
					// error is logged and the next config is tried.
					connectionPoolLoad.getDSInstance(data, dbConfig, strElementKey);
			}
				catch(Exception e){
					AppLogging.ErrorLog(e);
					}
			}
		}
		catch (Exception e) {
			AppLogging.ErrorLog("IOException occured in onStartApplication method while reading DB config file. Ex:"+e.getMessage());
		}
	}
	
	/**
	 * This method is used to load the Log4j properties and set the INFO and ERROR
	 * loggers with a specific name.
	 *
	 * @return void
	 */
	private static void setLogger(String applicationName) {
		// Loads the log4j settings before any logger is fetched or used.
		loadProperties();

		// Logger names take the form application.INFO.com.obnelia.loader.AppStart, so an
		// application called "demo" gets "demo.INFO.com.obnelia.loader.AppStart" and its ERROR
		// counterpart, letting the properties set appenders per application and per kind.
		Logger logInfo = Logger.getLogger(applicationName + ".INFO." + AppStart.class.getCanonicalName());
		Logger logError = Logger.getLogger(applicationName + ".ERROR." + AppStart.class.getCanonicalName());

		// The loggers are handed over through AppLogging's static setters, and every AppLogging
		// call in this class depends on them.
		AppLogging.setLoggerInfo(logInfo);
		AppLogging.setLoggerError(logError);

	}
	
	private static void loadProperties() {
		FileInputStream fin = null;

		Properties prop = new Properties();
		try {
			fin = new FileInputStream(frameWorkPath + "\\host\\log4j.properties");
			prop.load(fin);
			PropertyConfigurator.configure(prop);
		} catch (FileNotFoundException fle) {
		
		    // Messages go to standard output because log4j is not yet configured when this runs.
		    System.out.println("FileNotFoundException : Make sure your application folder  is available in location c:\\voiceapp\\host");
		} catch (IOException e) {
		System.out.println("IOException while Loading log4j : "+ frameWorkPath + "\\host\\log4j.properties");
		} finally {
			prop = null;
			try {
				fin.close();
			} catch (Exception e) {
				System.out.println("Exception Occured while closing FileInputStream Object : "+ frameWorkPath + "\\host\\log4j.properties");
			}
		}
	}
	
	
	
}
