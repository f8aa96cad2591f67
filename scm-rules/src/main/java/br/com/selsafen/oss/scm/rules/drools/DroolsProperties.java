/*
 * Reads a properties file from a fixed relative path the first time any public getter runs, then
 * answers every lookup from that cached Properties object. Each public method calls loadProperties
 * before reading, so callers need no separate setup call. Two keys have their own getters, and
 * other keys go through the generic lookup or the presence check.
 */
package br.com.selsafen.oss.scm.rules.drools;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class DroolsProperties {
	
	private static final String REGRAS_PROPERTIES_LOCATION= "resources/rules/rules.properties";
	private static final String DROOLS_RESOURCE_SCANNER_INTERVAL = "drools.resource.scanner.interval";
	private static final String DROOLS_RESOURCE_URLCACHE = "drools.resource.urlcache";
	
	/**
	 * Stays null until a read finishes; if the read throws, it stays null, so the next getter call
	 * tries the file again.
	 */
	private static volatile Properties properties;
	
	private DroolsProperties() {
		
	}
	
	public static String getScanInterval() throws IOException{
        loadProperties();
		// Returns the raw string, or null when the key is absent; the caller must parse it as a
		// number.
		return properties.getProperty(DROOLS_RESOURCE_SCANNER_INTERVAL);
	}
	
	public static String getCacheDir()throws IOException{
        loadProperties();
		return properties.getProperty(DROOLS_RESOURCE_URLCACHE);
	}
	
	public static boolean containsProperty(String property)throws IOException{
        loadProperties();
		// Checks only keys read from the file, since the Properties object is built with no
		// defaults.
		return properties.containsKey(property);
	}
	
	public static String getStringProperty(String property) throws IOException{	
        loadProperties();
		return properties.getProperty(property);
	}

	/**
	 * The path is relative, so it resolves against the process working directory; a missing file
	 * surfaces as an IOException from any getter. The properties are published only once loaded.
	 */
	private static void loadProperties() throws IOException{
        if (properties == null) {
        	try (InputStream is = new FileInputStream(REGRAS_PROPERTIES_LOCATION)) {
        		Properties loaded = new Properties();
	        	loaded.load(is);
	        	properties = loaded;
        	}
        }
	}
	
}
