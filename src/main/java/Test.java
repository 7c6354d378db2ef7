/*
 * Boots the host application, configures log4j-backed logging, reads every DB configuration XML
 * from a directory, then runs a sample query. main calls AppStart.onStartApplication, then
 * setLogger, then loadDBConfig, so AppLogging has its INFO and ERROR loggers by the time
 * loadDBConfig writes through it. Every file path is built from the static frameWorkPath root. The
 * static entry fields keep the last map entry each loader loop visited. loadApplicationXml reads
 * REST and DB bean definitions the same way, each in its own try block.
 */
import com.audium.server.AudiumException;
import com.audium.server.global.ApplicationStartAPI;
import com.obnelia.db.DBCONFIG;
import com.obnelia.db.DBConnectionPoolLoad;
import com.obnelia.dbbean.DB_Bean;
import com.obnelia.loader.AppStart;
import com.obnelia.restbean.RestBean;
import com.obnelia.util.AppLogging;
import com.obnelia.util.Marshaller;
import com.mchange.v2.c3p0.ComboPooledDataSource;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class Test
{
	/**
	 * Stem of the latest DB config key, the part before the first dot: key "pool.xml" gives
	 * "pool", and a key with no dot is kept whole.
	 */
	static String strElementKey = "";
	/**
	 * Root directory for every config, schema and log4j path built in this class.
	 */
	private static String frameWorkPath = "C:\\airtel\\";
	/**
	 * These entry fields are overwritten on each loop pass, so each keeps the final entry read, or
	 * null if its map was empty.
	 */
	private static  Map.Entry<String, RestBean> restentry = null;
	private static  Map.Entry<String, DB_Bean> dbentry = null;
	private static Map.Entry <String, DBCONFIG> dbConfigEntry = null;
	
	/**
	 * Only AudiumException is caught here; loadDBConfig catches its other exceptions itself, and
	 * loadProperties reports file problems on stdout.
	 */
	public static void main(String[] args) 
	{
		try {
			AppStart appStart = new AppStart();
			appStart.onStartApplication(new ApplicationStartAPI("AA_HOST_APP"));
	        setLogger("AA_HOST_APP");
			
			loadDBConfig();
		} catch (AudiumException e) {
			e.printStackTrace();
		}
		
	}
public static void loadDBConfig() throws AudiumException{
		
		Marshaller mbean = new Marshaller();
		Connection con = null;
		try
		{
			/* fill configuration of DB - Connection pool parameters*/
			JAXBContext context;
			// The context and unmarshaller are handed to readXML along with the directory and
			// schema path; it returns DBCONFIG values keyed by String.
			context = JAXBContext.newInstance(DBCONFIG.class);
			Unmarshaller um = context.createUnmarshaller();
			
			
			DBConnectionPoolLoad connectionPoolLoad = new DBConnectionPoolLoad();
			ComboPooledDataSource poolDS = null;
			
			Map<String, DBCONFIG> mapGenericdb  = mbean.readXML(frameWorkPath + "\\db\\", frameWorkPath + "xsd\\dbconfig.xsd", DBCONFIG.class, context, um);
			Iterator<Map.Entry<String, DBCONFIG>> it = mapGenericdb.entrySet().iterator();
			while (it.hasNext()) 
			{
				// Per-entry try: a failing entry is logged and the loop goes on to the next one.
				try
				{
					dbConfigEntry = it.next();
					// split takes a regex, hence the escaped dot; only the first piece is kept.
					strElementKey = dbConfigEntry.getKey().split("\\.")[0];
					System.out.println(strElementKey);
					DBCONFIG dbConfig = dbConfigEntry.getValue();
					AppLogging.InfoLog("onStartApplication: DB Config file is loaded successfully from - " + dbConfig);
					poolDS = connectionPoolLoad.CreateDataSource(dbConfig, strElementKey);
				}
				catch (Exception e)
				{
					AppLogging.ErrorLog(e);
				}
			}
	    
	    con =  poolDS.getConnection();

		Statement stmt = con.createStatement();
		
		// SQL Server-style query (TOP and bracketed names) reading at most 1000 rows of five
		// segmentation columns.
		String strQuery = "SELECT TOP (1000) [MSISDN]\r\n" + 
				"      ,[CONN_TYPE]\r\n" + 
				"      ,[CUSTOMER_SEGMENT]\r\n" + 
				"      ,[LANG_CODE]\r\n" + 
				"      ,[LANG_HISTORY]\r\n" + 
				"  FROM [IVRDB].[dbo].[TBL_IVR_SEGMENTATION]";
		  
		   ResultSet rs = stmt.executeQuery(strQuery);
	
		   // Prints the first three columns for each row; with no rows only the closing
		   // message appears.
		   while (rs.next()) {
			      System.out.println("Connection Successfull");
			      System.out.println(rs.getString(1) + " " + rs.getString(2) + " " + rs.getString(3) + "");
			    }
		   
		   
		   System.out.println("--- Connection CLOSED  Successfull----");
		   
		    con.close();	
			
		}
		catch (Exception e) {
			// Any failure while reading, connecting or querying ends the method here.
			AppLogging.ErrorLog(e);
			AppLogging.ErrorLog("IOException occured in onStartApplication method while reading DB config file. Ex:"+e.getMessage());
		}
		finally {
			// A failed query still hands its connection back to the pool.
			try { if (con != null) con.close(); } catch (Exception e) { AppLogging.ErrorLog(e); }
		}
}




private static void setLogger(String applicationName){
	
	
	// log4j is configured from the properties file first, then the named loggers are fetched and
	// installed in AppLogging.
	loadProperties();
  
	// For "AA_HOST_APP" the names are "AA_HOST_APP.INFO.com.obnelia.loader.AppStart" and the
	// matching ".ERROR." one.
	Logger logInfo = Logger.getLogger(applicationName + ".INFO." + AppStart.class.getCanonicalName());
    Logger logError = Logger.getLogger(applicationName + ".ERROR." + AppStart.class.getCanonicalName());
    
    AppLogging.setLoggerInfo(logInfo);
    AppLogging.setLoggerError(logError);
           
    
}

private static void loadProperties() 
{
	Properties prop = new Properties();// object
	FileInputStream fin = null;// object for FileInputStream class
	try {
		fin = new FileInputStream(frameWorkPath + "\\host\\log4j.properties");

		prop.load(fin);
		PropertyConfigurator.configure(prop);
		prop = null;
	} catch (FileNotFoundException fle) {// handling FileNotFoundException
		System.out.println(
				"FileNotFoundException : Make sure your application folder  is available in location c:\\airtel\\host");
		prop = null;
	} catch (IOException e) {
		System.out.println("IOException while Loading log4j : " + frameWorkPath
				+ "\\host\\log4j.properties");
		prop = null;
	} finally {
		try {
			// If the file never opened, fin is still null and the resulting exception lands in the
			// catch below.
			fin.close();
		} catch (Exception e) {
			System.out.println("Exception Occured while closing FileInputStream Object : "+ frameWorkPath + "\\host\\log4j.properties");
		}
		
	}

}

/**
 * Reads REST definitions, then DB bean definitions, from folders under strPropertyLocation,
 * logging each entry as key:value.
 */
private static void loadApplicationXml(String strPropertyLocation){
	
	 	Marshaller mbean = new Marshaller();   
			try
			{
					JAXBContext context;
					context = JAXBContext.newInstance(RestBean.class);
					Unmarshaller um = context.createUnmarshaller();
					// strPropertyLocation must end with a separator because "host\rest\" is
					// appended directly; the schema path comes from frameWorkPath instead.
					Map<String, RestBean> mapGenericRest  = mbean.readXML(strPropertyLocation + "host\\rest\\", frameWorkPath + "\\xsd\\restbean.xsd", RestBean.class, context, um);
					Iterator<Map.Entry<String, RestBean>> it = mapGenericRest.entrySet().iterator();
					while (it.hasNext()) 
					{
						try
						{
							restentry = it.next();
							AppLogging.InfoLog(restentry.getKey()+":"+ restentry.getValue());
							
						}
						catch (Exception e)
						{
							AppLogging.ErrorLog(e);
						}
					}
					
		
 			}
 			catch (Exception e) {
				AppLogging.ErrorLog(e);
			}
			
			
			// Separate try block, so a failure in the REST read does not stop the DB bean read.
			try
			{
				/* fill configuration of HOST application*/
				JAXBContext context;
				context = JAXBContext.newInstance(DB_Bean.class);
				Unmarshaller um = context.createUnmarshaller();
				Map<String, DB_Bean> mapGenericdb  = mbean.readXML(strPropertyLocation + "host\\db\\", frameWorkPath + "\\xsd\\dbbean.xsd", DB_Bean.class, context, um);
				Iterator<Map.Entry<String, DB_Bean>> it = mapGenericdb.entrySet().iterator();
				while (it.hasNext()) 
				{
					try
					{
						 dbentry = it.next();
						  DB_Bean beanhost = dbentry.getValue();
						 AppLogging.InfoLog(dbentry.getKey()+":"+ beanhost);
						
					}
					catch (Exception e)
					{
						AppLogging.ErrorLog(e);
					}
				}
				
 			}
 			catch (Exception e) {
				AppLogging.ErrorLog(e);
			}	
}
}
