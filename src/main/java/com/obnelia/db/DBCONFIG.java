/*
 * Holds one database pool configuration bound by JAXB to a DBCONFIG XML element. Because access is
 * by field, JAXB reads and writes the protected fields directly, and the getters and setters serve
 * Java callers only. propOrder fixes the element sequence when marshalling, and each of its
 * entries must match a field name, or building the JAXB context fails. DBConnectionPoolLoad reads
 * this object to build a c3p0 pool from the driver class, URL, encrypted credentials, pool sizes,
 * checkout wait and idle time. Each unsigned XSD type is held in the next wider signed Java type,
 * so its whole range fits without turning negative.
 */
package com.obnelia.db;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CONNECTIONFACTORYCLASSNAME" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="URL" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="USER" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="PASSWORD" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="CONNECTIONPOOLNAME" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="INITIALPOOLSIZE" type="{http://www.w3.org/2001/XMLSchema}unsignedByte"/>
 *         &lt;element name="MINPOOLSIZE" type="{http://www.w3.org/2001/XMLSchema}unsignedByte"/>
 *         &lt;element name="MAXPOOLSIZE" type="{http://www.w3.org/2001/XMLSchema}unsignedByte"/>
 *         &lt;element name="TCPCONNTIMEOUTSTR" type="{http://www.w3.org/2001/XMLSchema}unsignedShort"/>
 *         &lt;element name="TIMEOUTCHECKINTERVAL" type="{http://www.w3.org/2001/XMLSchema}unsignedByte"/>
 *         &lt;element name="TIMETOLIVECONNECTIONTIMEOUT" type="{http://www.w3.org/2001/XMLSchema}unsignedByte"/>
 *         &lt;element name="ABANDONEDCONNECTIONTIMEOUT" type="{http://www.w3.org/2001/XMLSchema}unsignedByte"/>
 *         &lt;element name="INACTIVECONNECTIONTIMEOUT" type="{http://www.w3.org/2001/XMLSchema}unsignedShort"/>
 *         &lt;element name="MAXCONNECTIONREUSETIME" type="{http://www.w3.org/2001/XMLSchema}unsignedShort"/>
 *         &lt;element name="MAXCONNECTIONREUSECOUNT" type="{http://www.w3.org/2001/XMLSchema}unsignedShort"/>
 *         &lt;element name="FASTCONNECTIONFAILOVERENABLED" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="AFFINITYPOLICY" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="VALIDATECONNECTIONONBORROW" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="LOGINTIMEOUT" type="{http://www.w3.org/2001/XMLSchema}unsignedByte"/>
 *         &lt;element name="CONN_WAIT_TIMEOUT" type="{http://www.w3.org/2001/XMLSchema}unsignedByte"/>
 *         &lt;element name="READ_TIMEOUT" type="{http://www.w3.org/2001/XMLSchema}unsignedInt"/>
 *         &lt;element name="CONN_TIMEOUT" type="{http://www.w3.org/2001/XMLSchema}unsignedInt"/>
 *         &lt;element name="DBDOWN_DURATION" type="{http://www.w3.org/2001/XMLSchema}unsignedByte"/>
 *         &lt;element name="DBDOWN_FLAG" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="DBDOWN_TIME" type="{http://www.w3.org/2001/XMLSchema}unsignedByte"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "connectionfactoryclassname", "url", "user", "password", "connectionpoolname", "initialpoolsize", "minpoolsize", "maxpoolsize",
		"tcpconntimeoutstr", "timeoutcheckinterval", "timetoliveconnectiontimeout", "abandonedconnectiontimeout", "inactiveconnectiontimeout", "maxconnectionreusetime",
		"maxconnectionreusecount", "fastconnectionfailoverenabled", "affinitypolicy", "validateconnectiononborrow", "logintimeout", "connwaittimeout", "readtimeout",
		"conntimeout", "dbdownduration", "dbdownflag", "dbdowntime" })
@XmlRootElement(name = "DBCONFIG")
public class DBCONFIG
{

	// Given to c3p0's setDriverClass, so it must name a JDBC driver class that can be loaded when
	// the pool is built. When unmarshalled without schema validation, a missing element leaves it
	// null despite required=true.
	@XmlElement(name = "CONNECTIONFACTORYCLASSNAME", required = true)
	protected String connectionfactoryclassname;
	// The JDBC URL, passed unchanged to setJdbcUrl.
	@XmlElement(name = "URL", required = true)
	protected String url;

	/**
	 * getCONNECTIONFACTORYCLASSNAME.
	 * 
	 * @return the cONNECTIONFACTORYCLASSNAME.
	 */
	public String getCONNECTIONFACTORYCLASSNAME()
	{
		// Read by initialDBConnection when the pool is configured.
		return connectionfactoryclassname;
	}

	/**
	 * setCONNECTIONFACTORYCLASSNAME.
	 * 
	 * @param value
	 *            the connectionfactoryclassname to set.
	 */
	public void setCONNECTIONFACTORYCLASSNAME(String value)
	{
		this.connectionfactoryclassname = value;
	}

	/**
	 * @return the uRL.
	 */
	public String getURL()
	{
		// Read by initialDBConnection and given to c3p0 unchanged.
		return url;
	}

	/**
	 * @param value
	 *            the url to set.
	 */
	public void setURL(String value)
	{
		this.url = value;
	}

	/**
	 * @return the uSER.
	 */
	public String getUSER()
	{
		// Returns the Base64 text, not the plain user name.
		return user;
	}

	/**
	 * @param value
	 *            the user to set.
	 */
	public void setUSER(String value)
	{
		this.user = value;
	}

	/**
	 * @return the pASSWORD.
	 */
	public String getPASSWORD()
	{
		// Returns the Base64 text; it becomes a password only after DBConnectionPoolLoad decodes
		// and decrypts it.
		return password;
	}

	/**
	 * @param value
	 *            the password to set.
	 */
	public void setPASSWORD(String value)
	{
		this.password = value;
	}

	/**
	 * @return the cONNECTIONPOOLNAME.
	 */
	public String getCONNECTIONPOOLNAME()
	{
		// getDSInstance takes its pool name as a separate argument rather than reading this value.
		return connectionpoolname;
	}

	/**
	 * @param value
	 *            the connectionpoolname to set.
	 */
	public void setCONNECTIONPOOLNAME(String value)
	{
		this.connectionpoolname = value;
	}

	/**
	 * @return the iNITIALPOOLSIZE.
	 */
	public short getINITIALPOOLSIZE()
	{
		// short covers the unsignedByte range 0..255. c3p0 receives the value widened to int as
		// the initial connection count.
		return initialpoolsize;
	}

	/**
	 * @param value
	 *            the initialpoolsize to set.
	 */
	public void setINITIALPOOLSIZE(short value)
	{
		// No range check is made: any short, including a negative one outside unsignedByte, is
		// stored and later marshalled as it is.
		this.initialpoolsize = value;
	}

	/**
	 * @return the mINPOOLSIZE.
	 */
	public short getMINPOOLSIZE()
	{
		// Passed to setMinPoolSize when the pool is configured.
		return minpoolsize;
	}

	/**
	 * @param value
	 *            the minpoolsize to set.
	 */
	public void setMINPOOLSIZE(short value)
	{
		this.minpoolsize = value;
	}

	/**
	 * @return the mAXPOOLSIZE.
	 */
	public short getMAXPOOLSIZE()
	{
		// Passed to setMaxPoolSize; at most 255 under its schema type.
		return maxpoolsize;
	}

	/**
	 * @param value
	 *            the maxpoolsize to set.
	 */
	public void setMAXPOOLSIZE(short value)
	{
		this.maxpoolsize = value;
	}

	/**
	 * @return the tCPCONNTIMEOUTSTR.
	 */
	public int getTCPCONNTIMEOUTSTR()
	{
		// int is used because unsignedShort reaches 65535, past short's limit of 32767.
		return tcpconntimeoutstr;
	}

	/**
	 * @param value
	 *            the tcpconntimeoutstr to set.
	 */
	public void setTCPCONNTIMEOUTSTR(int value)
	{
		// Like the other setters, it accepts any int without checking the unsignedShort range.
		this.tcpconntimeoutstr = value;
	}

	/**
	 * @return the tIMEOUTCHECKINTERVAL.
	 */
	public short getTIMEOUTCHECKINTERVAL()
	{
		// Like the other unsignedByte values, it fits 0..255 in a short.
		return timeoutcheckinterval;
	}

	/**
	 * @param value
	 *            the timeoutcheckinterval to set.
	 */
	public void setTIMEOUTCHECKINTERVAL(short value)
	{
		this.timeoutcheckinterval = value;
	}

	/**
	 * @return the tIMETOLIVECONNECTIONTIMEOUT.
	 */
	public short getTIMETOLIVECONNECTIONTIMEOUT()
	{
		return timetoliveconnectiontimeout;
	}

	/**
	 * @param value
	 *            the timetoliveconnectiontimeout to set.
	 */
	public void setTIMETOLIVECONNECTIONTIMEOUT(short value)
	{
		this.timetoliveconnectiontimeout = value;
	}

	/**
	 * @return the aBANDONEDCONNECTIONTIMEOUT.
	 */
	public short getABANDONEDCONNECTIONTIMEOUT()
	{
		return abandonedconnectiontimeout;
	}

	/**
	 * @param value
	 *            the abandonedconnectiontimeout to set.
	 */
	public void setABANDONEDCONNECTIONTIMEOUT(short value)
	{
		this.abandonedconnectiontimeout = value;
	}

	/**
	 * @return the iNACTIVECONNECTIONTIMEOUT.
	 */
	public int getINACTIVECONNECTIONTIMEOUT()
	{
		// As with the other unsignedShort fields, values up to 65535 fit in this int.
		return inactiveconnectiontimeout;
	}

	/**
	 * @param value
	 *            the inactiveconnectiontimeout to set.
	 */
	public void setINACTIVECONNECTIONTIMEOUT(int value)
	{
		this.inactiveconnectiontimeout = value;
	}

	/**
	 * @return the mAXCONNECTIONREUSETIME.
	 */
	public int getMAXCONNECTIONREUSETIME()
	{
		return maxconnectionreusetime;
	}

	/**
	 * @param value
	 *            the maxconnectionreusetime to set.
	 */
	public void setMAXCONNECTIONREUSETIME(int value)
	{
		this.maxconnectionreusetime = value;
	}

	/**
	 * @return the mAXCONNECTIONREUSECOUNT.
	 */
	public int getMAXCONNECTIONREUSECOUNT()
	{
		return maxconnectionreusecount;
	}

	/**
	 * @param value
	 *            the maxconnectionreusecount to set.
	 */
	public void setMAXCONNECTIONREUSECOUNT(int value)
	{
		this.maxconnectionreusecount = value;
	}

	/**
	 * @return the fASTCONNECTIONFAILOVERENABLED.
	 */
	public boolean isFASTCONNECTIONFAILOVERENABLED()
	{
		// A primitive boolean: an absent element leaves false, and xsd:boolean accepts true,
		// false, 1 or 0.
		return fastconnectionfailoverenabled;
	}

	/**
	 * @param value
	 *            the fastconnectionfailoverenabled to set.
	 */
	public void setFASTCONNECTIONFAILOVERENABLED(boolean value)
	{
		this.fastconnectionfailoverenabled = value;
	}

	/**
	 * @return the aFFINITYPOLICY.
	 */
	public String getAFFINITYPOLICY()
	{
		return affinitypolicy;
	}

	/**
	 * @param value
	 *            the affinitypolicy to set.
	 */
	public void setAFFINITYPOLICY(String value)
	{
		this.affinitypolicy = value;
	}

	/**
	 * @return the vALIDATECONNECTIONONBORROW.
	 */
	public boolean isVALIDATECONNECTIONONBORROW()
	{
		return validateconnectiononborrow;
	}

	/**
	 * @param value
	 *            the validateconnectiononborrow to set.
	 */
	public void setVALIDATECONNECTIONONBORROW(boolean value)
	{
		this.validateconnectiononborrow = value;
	}

	/**
	 * @return the lOGINTIMEOUT.
	 */
	public short getLOGINTIMEOUT()
	{
		return logintimeout;
	}

	/**
	 * @param value
	 *            the logintimeout to set.
	 */
	public void setLOGINTIMEOUT(short value)
	{
		this.logintimeout = value;
	}

	/**
	 * @return the cONNWAITTIMEOUT.
	 */
	public short getCONNWAITTIMEOUT()
	{
		// Passed to c3p0's setCheckoutTimeout, which counts milliseconds, so the unsignedByte
		// range caps the wait at 255 ms; 0 makes c3p0 wait without limit.
		return connwaittimeout;
	}

	/**
	 * @param value
	 *            the connwaittimeout to set.
	 */
	public void setCONNWAITTIMEOUT(short value)
	{
		this.connwaittimeout = value;
	}

	/**
	 * @return the rEADTIMEOUT.
	 */
	public long getREADTIMEOUT()
	{
		// long is used because unsignedInt reaches 4294967295, beyond int's range.
		return readtimeout;
	}

	/**
	 * @param value
	 *            the readtimeout to set.
	 */
	public void setREADTIMEOUT(long value)
	{
		this.readtimeout = value;
	}

	/**
	 * @return the cONNTIMEOUT.
	 */
	public int getCONNTIMEOUT()
	{
		// Passed to c3p0's setMaxIdleTime, counted in seconds; 0 means idle connections are never
		// expired.
		return conntimeout;
	}

	/**
	 * @param value
	 *            the conntimeout to set.
	 */
	public void setCONNTIMEOUT(int value)
	{
		this.conntimeout = value;
	}

	/**
	 * @return the dBDOWNDURATION.
	 */
	public short getDBDOWNDURATION()
	{
		return dbdownduration;
	}

	/**
	 * @param value
	 *            the dbdownduration to set.
	 */
	public void setDBDOWNDURATION(short value)
	{
		this.dbdownduration = value;
	}

	/**
	 * @return the dBDOWNFLAG.
	 */
	public boolean isDBDOWNFLAG()
	{
		return dbdownflag;
	}

	/**
	 * @param value
	 *            the dbdownflag to set.
	 */
	public void setDBDOWNFLAG(boolean value)
	{
		this.dbdownflag = value;
	}

	/**
	 * @return the dBDOWNTIME.
	 */
	public short getDBDOWNTIME()
	{
		return dbdowntime;
	}

	/**
	 * @param value
	 *            the dbdowntime to set.
	 */
	public void setDBDOWNTIME(short value)
	{
		this.dbdowntime = value;
	}

	// Holds the Base64 text of triple-DES ciphertext; DBConnectionPoolLoad.decrypt must turn it
	// back into the user name before a pool can log in.
	@XmlElement(name = "USER", required = true)
	protected String user;
	// Encoded the same way as USER and decrypted with the same key before use.
	@XmlElement(name = "PASSWORD", required = true)
	protected String password;
	@XmlElement(name = "CONNECTIONPOOLNAME", required = true)
	protected String connectionpoolname;
	// Numeric and boolean fields are primitives, so an absent element leaves 0 or false rather
	// than null.
	@XmlElement(name = "INITIALPOOLSIZE")
	@XmlSchemaType(name = "unsignedByte")
	protected short initialpoolsize;
	@XmlElement(name = "MINPOOLSIZE")
	@XmlSchemaType(name = "unsignedByte")
	protected short minpoolsize;
	@XmlElement(name = "MAXPOOLSIZE")
	@XmlSchemaType(name = "unsignedByte")
	protected short maxpoolsize;
	@XmlElement(name = "TCPCONNTIMEOUTSTR")
	@XmlSchemaType(name = "unsignedShort")
	protected int tcpconntimeoutstr;
	@XmlElement(name = "TIMEOUTCHECKINTERVAL")
	@XmlSchemaType(name = "unsignedByte")
	protected short timeoutcheckinterval;
	@XmlElement(name = "TIMETOLIVECONNECTIONTIMEOUT")
	@XmlSchemaType(name = "unsignedByte")
	protected short timetoliveconnectiontimeout;
	@XmlElement(name = "ABANDONEDCONNECTIONTIMEOUT")
	@XmlSchemaType(name = "unsignedByte")
	protected short abandonedconnectiontimeout;
	@XmlElement(name = "INACTIVECONNECTIONTIMEOUT")
	@XmlSchemaType(name = "unsignedShort")
	protected int inactiveconnectiontimeout;
	@XmlElement(name = "MAXCONNECTIONREUSETIME")
	@XmlSchemaType(name = "unsignedShort")
	protected int maxconnectionreusetime;
	@XmlElement(name = "MAXCONNECTIONREUSECOUNT")
	@XmlSchemaType(name = "unsignedShort")
	protected int maxconnectionreusecount;
	@XmlElement(name = "FASTCONNECTIONFAILOVERENABLED")
	protected boolean fastconnectionfailoverenabled;
	@XmlElement(name = "AFFINITYPOLICY", required = true)
	protected String affinitypolicy;
	@XmlElement(name = "VALIDATECONNECTIONONBORROW")
	protected boolean validateconnectiononborrow;
	@XmlElement(name = "LOGINTIMEOUT")
	@XmlSchemaType(name = "unsignedByte")
	protected short logintimeout;
	@XmlElement(name = "CONN_WAIT_TIMEOUT")
	@XmlSchemaType(name = "unsignedByte")
	protected short connwaittimeout;
	// long is used because READ_TIMEOUT is unsignedInt and can exceed int's maximum of 2147483647.
	@XmlElement(name = "READ_TIMEOUT")
	@XmlSchemaType(name = "unsignedInt")
	protected long readtimeout;
	@XmlElement(name = "CONN_TIMEOUT")
	@XmlSchemaType(name = "unsignedInt")
	protected int conntimeout;
	@XmlElement(name = "DBDOWN_DURATION")
	@XmlSchemaType(name = "unsignedByte")
	protected short dbdownduration;
	@XmlElement(name = "DBDOWN_FLAG")
	protected boolean dbdownflag;
	@XmlElement(name = "DBDOWN_TIME")
	@XmlSchemaType(name = "unsignedByte")
	protected short dbdowntime;
}
