/*
 * Builds c3p0 connection pools from DBCONFIG settings and shares them through application global
 * data under G_DATASOURCE, one pool per name. getDSInstance looks up the shared map and, for a new
 * name, asks CreateDataSource for a pool. initialDBConnection decrypts the credentials and
 * configures the pool, then CreateDataSource proves it by checking out and returning a
 * connection. Only a pool that passes this check is added to the map and stored back. decrypt
 * and encryptBytes derive the same key and IV, so text encrypted by one can be read by the other.
 */
package com.obnelia.db;

import com.audium.server.global.ApplicationStartAPI;
import com.obnelia.util.AppLogging;
import com.mchange.v2.c3p0.ComboPooledDataSource;

import java.security.MessageDigest;
import java.sql.Connection;
import java.util.Arrays;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class DBConnectionPoolLoad
{
    Connection con               = null;
    DBCONFIG dbconfig            = null;
    HashMap<String, ComboPooledDataSource> hashMapDSObj = null;
    /**
     * Shared instance field written by initialDBConnection and returned by it, even after an
     * exception; each call first clears it, so a call never returns the pool of an earlier one.
     */
    ComboPooledDataSource comboPooledDataSource = null;
    Object Obj                   = null;
            
    private ComboPooledDataSource initialDBConnection(DBCONFIG dbConfig,String connPoolName)
    {
    
        // Exceptions are logged and swallowed. If one occurs before the pool is constructed, the
        // returned field is still null, and the getConnection call in CreateDataSource then throws
        // and reports failure.
        comboPooledDataSource = null;
        try
        {
        	 byte[] userName = Base64.decodeBase64(dbConfig.getUSER().getBytes());
             String strDecUserName = decrypt(userName);
             byte[] passWord = Base64.decodeBase64(dbConfig.getPASSWORD().getBytes());
             String strDecPassword = decrypt(passWord);
            comboPooledDataSource   = new ComboPooledDataSource();
            comboPooledDataSource.setDriverClass(dbConfig.getCONNECTIONFACTORYCLASSNAME());
            comboPooledDataSource.setJdbcUrl(dbConfig.getURL());
            comboPooledDataSource.setUser(strDecUserName);
            comboPooledDataSource.setPassword(strDecPassword);
            comboPooledDataSource.setCheckoutTimeout(dbConfig.getCONNWAITTIMEOUT());
            comboPooledDataSource.setMinPoolSize(dbConfig.getMINPOOLSIZE());
            comboPooledDataSource.setMaxPoolSize(dbConfig.getMAXPOOLSIZE());
            comboPooledDataSource.setInitialPoolSize(dbConfig.getINITIALPOOLSIZE());
            comboPooledDataSource.setMaxIdleTime(dbConfig.getCONNTIMEOUT());
        }
        catch(Exception e)
        {
           AppLogging.ErrorLog(e);
           AppLogging.ErrorLog( "DBConnectionPoolLoad : Exception occured while setting properties of Pool Data Source");   
           
        }
        return comboPooledDataSource;
    }
    
    public ComboPooledDataSource CreateDataSource(DBCONFIG dbConfig,String connPoolName)
    {
        ComboPooledDataSource comboDataSource  = null;
        try
        {   
             
            comboDataSource = initialDBConnection(dbConfig,connPoolName);
             // getConnection makes c3p0 acquire a connection, so a bad driver, URL or credential
             // surfaces here as an exception, the pool is closed and the method returns null. The
             // proving connection goes back to the pool.
             Connection testCon = comboDataSource.getConnection();
             if(testCon != null)
            {
                 AppLogging.InfoLog(connPoolName + ": DBConnectionPoolLoad : Pool Data Source Created Successfully");
                 AppLogging.InfoLog(connPoolName + ": comboDataSource value : "+comboDataSource); 
                 testCon.close();
            }
        }
        catch(Exception e)
        {
            AppLogging.InfoLog(connPoolName + " : Exception Occured While creating and starting Connection pool");
            AppLogging.ErrorLog(e);
            AppLogging.ErrorLog( "Exception in Connection Pool ");
            if(comboDataSource != null)
            {
                comboDataSource.close();
            }
            comboDataSource = null;
        }
        return comboDataSource;
    }
    
    public void getDSInstance(ApplicationStartAPI apiBase,DBCONFIG dbConfig,String connPoolName)
    {
        // The cast is unchecked: the stored value must be a HashMap of pools, or null on first
        // use.
        hashMapDSObj = (HashMap<String, ComboPooledDataSource>)apiBase.getGlobalData("G_DATASOURCE");
        if(hashMapDSObj == null)
        {
            hashMapDSObj = new HashMap<String, ComboPooledDataSource>();
        }
        AppLogging.InfoLog("DS name REcived :"+connPoolName);
        // A repeated name keeps its first pool, and the dbConfig passed with it is ignored.
        if(!hashMapDSObj.containsKey(connPoolName))
        {
            try
            {
                ComboPooledDataSource poolDS = CreateDataSource(dbConfig,connPoolName);
                if(poolDS != null )
                {
                    hashMapDSObj.put(connPoolName, poolDS);
                    // The map is written back only after a successful put, which also publishes a
                    // newly created map the first time.
                    apiBase.setGlobalData("G_DATASOURCE",hashMapDSObj);
                    
                    AppLogging.InfoLog(  connPoolName + " : Connection Pool Created and started successfully" );   
                    AppLogging.InfoLog( connPoolName + " : Pool Datasource & C3PO Manager Added in Global Level");
                    
                }
                else
                {
                    AppLogging.InfoLog(connPoolName + ": Cannot add Pool Data Source in Global Level Data, PDS Object is Null");
                   
                }
            }
            catch(Exception e)
            {
                AppLogging.ErrorLog(e);
                AppLogging.ErrorLog(  ": Exception Occured While Adding Pool Datasorce in Global Level, PDS Object is Null"  );
                
            }
        }
        else
        {
        	
        	AppLogging.InfoLog(connPoolName +" : Pool Data Source is already available");
                
        }
        
    }
    private String decrypt(byte[] message) throws Exception
    {
    	
        final MessageDigest md = MessageDigest.getInstance("md5");
        final byte[] digestOfPassword = md.digest("ENCRYPTION_PASSPHRASE_PLACEHOLDER".getBytes("utf-8"));
        // Extend the 16-byte digest to a 24-byte triple-DES key
        final byte[] keyBytes = Arrays.copyOf(digestOfPassword, 24);
        // Copies bytes 0..7 into 16..23: j=0, k=16 sets keyBytes[16] to keyBytes[0], through j=7,
        // k=23, so the 24-byte key splits into 8-byte parts K1, K2, K1 from a 16-byte MD5 digest.
        for (int j = 0, k = 16; j < 8;) {
            keyBytes[k++] = keyBytes[j++];
        }

        final SecretKey secretkey = new SecretKeySpec(keyBytes, "DESede");
        // CBC needs an IV of 8 bytes, the DES block size; because the IV is fixed, equal
        // plaintexts always give equal ciphertexts.
        final IvParameterSpec iv = new IvParameterSpec(new byte[8]);
        final Cipher decipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        decipher.init(Cipher.DECRYPT_MODE, secretkey, iv);

        // doFinal strips the PKCS5 padding. Input that is not a multiple of 8 bytes, or that was
        // made with another key, throws, and the exception reaches initialDBConnection.
        final byte[] plainText = decipher.doFinal(message);

        return  new String(plainText, "UTF-8");
    }
    /**
     * Produces raw ciphertext with the same key and IV as decrypt; Base64-encoding the result
     * gives the form that DBCONFIG's USER and PASSWORD hold.
     */
    private static byte[] encryptBytes(String message) throws Exception {		
    	final MessageDigest md = MessageDigest.getInstance("md5");
    	final byte[] digestOfPassword = md.digest("ENCRYPTION_PASSPHRASE_PLACEHOLDER".getBytes("utf-8"));
    	// Extend the 16-byte digest to a 24-byte triple-DES key
    	final byte[] keyBytes = Arrays.copyOf(digestOfPassword, 24);
    			for (int j = 0, k = 16; j < 8;) {
    				keyBytes[k++] = keyBytes[j++];
    			}
    	 
    			final SecretKey secretkey = new SecretKeySpec(keyBytes, "DESede");
    			final IvParameterSpec iv = new IvParameterSpec(new byte[8]);
    	final Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
    			cipher.init(Cipher.ENCRYPT_MODE, secretkey, iv);
     
    			final byte[] plainTextBytes = message.getBytes("utf-8");
    			final byte[] cipherText = cipher.doFinal(plainTextBytes);
    			return cipherText;
    			}
    	
        
  }
