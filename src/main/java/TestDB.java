/*
 * Configures logging, loads one DB configuration file by direct JAXB unmarshalling, then runs a
 * sample segmentation query. main calls setLogger, which reads the log4j properties under
 * frameWorkPath and installs INFO and ERROR loggers in AppLogging, and then loadDBConfig, which
 * writes through them, and then executeQuery. It opens a PostgreSQL connection through
 * DriverManager with the URL of the avayadb.url setting (by default the server's fixed address) and
 * fixed credentials, calls a profile function for one number and logs eight columns per row.
 * loadApplicationXml reads REST and DB bean directories through Marshaller.readXML, each in its
 * own try block.
 */
import com.audium.server.AudiumException;
import com.obnelia.db.DBCONFIG;
import com.obnelia.db.DBConnectionPoolLoad;
import com.obnelia.dbbean.DB_Bean;
import com.obnelia.loader.AppStart;
import com.obnelia.restbean.RestBean;
import com.obnelia.util.AppLogging;
import com.obnelia.util.Marshaller;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class TestDB {

	
	/**
	 * Root directory for the log4j and schema paths built in this class.
	 */
	private static String frameWorkPath = "C:\\airtel\\";
	/**
	 * Overwritten on each loop pass, so it keeps the final entry read, or null if the map was
	 * empty.
	 */
	private static  Map.Entry<String, RestBean> restentry = null;
	private static  Map.Entry<String, DB_Bean> dbentry = null;
	
	/**
	 * Only AudiumException is caught here; loadDBConfig handles its other exceptions internally.
	 */
	public static void main(String[] args) {
		
		
		
		try {
			 setLogger("AIRTEL_HOST_APP");
			
			loadDBConfig();
			new TestDB().executeQuery();
		} catch (AudiumException e) {
			e.printStackTrace();
			
		}
		
	}

	/**
	 * Instance method, so it needs a TestDB object. Any driver, connection or SQL failure is
	 * logged by the catch at the end.
	 */
	public void executeQuery()
	{
		java.sql.Connection con = null;
		try
		{
		// Loading the driver class by name registers it with DriverManager; if the driver jar is
		// absent, ClassNotFoundException goes to the catch.
		Class.forName("org.postgresql.Driver");
		con =  DriverManager.getConnection(System.getProperty("avayadb.url", "jdbc:postgresql://203.0.113.10:32099/avayadb"),"<db-user>","<db-password>");
		final java.sql.Statement stmt = con.createStatement();
		 // The function argument is a literal in the SQL text, so each run queries the same
		 // number.
		 String strQuery = "SELECT * FROM avaya_ke.get_customer_profile_detail('700000001')";
		 
		    AppLogging.InfoLog(strQuery);
		    
		   final ResultSet rs = stmt.executeQuery(strQuery);
			
		   while (rs.next()) {
				AppLogging.InfoLog("Connection Successfull");
				// The result must have at least eight columns; a missing index makes getString
				// throw SQLException, which ends the loop through the catch.
				AppLogging.InfoLog(rs.getString(1) + ":" + rs.getString(2)+ ":" + rs.getString(3)+ ":" + rs.getString(4)+ ":" + rs.getString(5)+ ":" + rs.getString(6)+ ":" + rs.getString(7)+ ":" + rs.getString(8));
			 }
			   
			   AppLogging.InfoLog("--- Connection CLosed  Successfull----");
			  con.close();
			 }
		   catch (Exception e) 
		   {
			   AppLogging.ErrorLog(e);
		   }
		   finally
		   {
			   // Closing the connection also closes its statement and result set.
			   try { if (con != null) con.close(); } catch (Exception e) { AppLogging.ErrorLog(e); }
		   }
		 
		

	}
	
	/**
	 * Reads exactly one file, dbConfig.xml in the fixed db directory, instead of scanning a
	 * folder; the parsed DBCONFIG is kept only in a local variable.
	 */
	public static void loadDBConfig() throws AudiumException{
	
		String dbConfigFile = "dbConfig.xml";
		String dbConfigFilesPath = "C:\\airtel\\db\\";
		DBCONFIG dbConfig = null;		
		Connection con = null;
		try
		{
			/* fill configuration of DB - Connection pool parameters*/
			File file = new File(dbConfigFilesPath + dbConfigFile);
			JAXBContext context;
			context = JAXBContext.newInstance(DBCONFIG.class);
			Unmarshaller um = context.createUnmarshaller();
			// unmarshal throws JAXBException on a missing or malformed file; the catch below then
			// skips the query entirely.
			dbConfig = (DBCONFIG) um.unmarshal(file);
			AppLogging.InfoLog("onStartApplication: DB Config file is loaded successfully from - " + dbConfigFilesPath);
			
			
	
			con =  new DBConnectionPoolLoad().CreateDataSource(dbConfig, dbConfigFile).getConnection();
		
						
			Statement stmt = con.createStatement();
			// SQL Server-style query (TOP and bracketed names) reading at most 1000 rows of five
			// segmentation columns.
			String strQuery = "SELECT TOP (1000) [MSISDN]\r\n" + 
						"      ,[CONN_TYPE]\r\n" + 
						"      ,[CUSTOMER_SEGMENT]\r\n" + 
						"      ,[LANG_CODE]\r\n" + 
						"      ,[LANG_HISTORY]\r\n" + 
						"  FROM [AIRTEL].[dbo].[TBL_IVR_SEGMENTATION]";
			   ResultSet rs = stmt.executeQuery(strQuery);
				
			   // Prints the first three columns for each row.
			   while (rs.next()) {
				      System.out.println("Connection Successfull");
				      System.out.println(rs.getString(1) + " " + rs.getString(2) + " " + rs.getString(3) + "");
				    }
			   
			  
				
			   con.close();	
			
		}
		catch (Exception e) {
			// Any failure while parsing, connecting or querying ends the method here and is logged
			// twice, once as the exception and once as a message.
			AppLogging.ErrorLog(e);
			AppLogging.ErrorLog("IOException occured in onStartApplication method while reading DB config file. Ex:"+e.getMessage());
		}
		finally {
			// A failed query still hands its connection back to the pool.
			try { if (con != null) con.close(); } catch (Exception e) { AppLogging.ErrorLog(e); }
		}
}



private static void setLogger(String applicationName){
	
	
	// log4j is configured before the loggers are fetched and installed in AppLogging.
	loadProperties();
  
	// Logger names are applicationName, then ".INFO." or ".ERROR.", then
	// "com.obnelia.loader.AppStart".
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
		// Opens the log4j properties file under the host folder of frameWorkPath.
		fin = new FileInputStream(frameWorkPath + "\\host\\log4j.properties");

		prop.load(fin);
		PropertyConfigurator.configure(prop);
		prop = null;
	} catch (FileNotFoundException fle) {// handling FileNotFoundException
		// After a missing or unreadable file, log4j stays unconfigured and execution continues.
		System.out.println(
				"FileNotFoundException : Make sure your application folder  is available in location c:\\airtel\\host");
		prop = null;
	} catch (IOException e) {
		System.out.println("IOException while Loading log4j : " + frameWorkPath
				+ "\\host\\log4j.properties");
		prop = null;
	} finally {
		try {
			// If the file never opened, fin is null and the resulting exception is caught and
			// printed below.
			fin.close();
		} catch (Exception e) {
			System.out.println("Exception Occured while closing FileInputStream Object : "+ frameWorkPath + "\\host\\log4j.properties");
		}
		
	}

}

/**
 * Reads REST, then DB bean definitions, from folders under strPropertyLocation, logging each as
 * key:value; a failing entry is logged and skipped.
 */
private static void loadApplicationXml(String strPropertyLocation){
	
 	Marshaller mbean = new Marshaller();   
		try
		{
			/* fill configuration of HOST application*/
			JAXBContext context;
			context = JAXBContext.newInstance(RestBean.class);
			Unmarshaller um = context.createUnmarshaller();
			// strPropertyLocation must end with a separator, since "host\rest\" is appended
			// directly; the schema path is built from frameWorkPath.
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
		
		
		// Independent of the REST block above, so the DB beans are still read if that block fails.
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
