/*
 * Process-wide static map from upper-cased section names to parameter maps, filled by ConfigParse
 * through initialize and read by the typed getters. Section names are upper-cased both when stored
 * and when looked up. The typed getters return "", 0, 0.0 or false when the section or parameter
 * is absent. No access to the map is synchronized.
 */
package com.jalvirex.adf.tools;

import java.io.InputStream;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

/**
 * 资源配置类
 */
public class ConfigStore {
	
	//配置相关集合 (nosafe 暂不考虑多线程的并发操作)
	private static HashMap<String, HashMap<String, String>> storeMap = new HashMap<String, HashMap<String, String>>();
	
	public static void addConfig(String node, HashMap<String, String> config) {
		// A later section with the same name replaces the whole earlier map instead of merging
		// with it.
		storeMap.put(node.toUpperCase(), config);
	}
	
	public static HashMap<String, String> getConfig(String node) {
		// Returns the stored map itself, or null when the section is absent.
		return storeMap.get(node.toUpperCase());
	}
	
	public static String getConfigValue(String node, String paramName) {
		if (storeMap.containsKey(node.toUpperCase())) {
			// The presence test uses paramName unchanged while the read upper-cases it, and parsed
			// keys are upper case, so only an upper-case name reaches the value; for example
			// "LOG_LEVEL" matches and "log_level" returns "".
			if (storeMap.get(node.toUpperCase()).containsKey(paramName)) {
				return storeMap.get(node.toUpperCase()).get(paramName.toUpperCase());
			}
		}
		return "";
	}
	
	public static int getIntConfigValue(String node, String paramName) {
		int intValue = 0;
		if (storeMap.containsKey(node.toUpperCase())) {
			if (storeMap.get(node.toUpperCase()).containsKey(paramName)) {
				// Integer.parseInt throws NumberFormatException when the stored value is not a
				// decimal integer or is null.
				intValue = Integer.parseInt(storeMap.get(node.toUpperCase()).get(paramName.toUpperCase()));
			}
		}
		return intValue;
	}
	
	public static double getDoubleConfigValue(String node, String paramName) {
		double dobleValue = 0;
		if (storeMap.containsKey(node.toUpperCase())) {
			if (storeMap.get(node.toUpperCase()).containsKey(paramName)) {
				dobleValue = Double.parseDouble(storeMap.get(node.toUpperCase()).get(paramName.toUpperCase()));
			}
		}
		return dobleValue;
	}
	
	public static boolean getBooleanConfigValue(String node, String paramName) {
		boolean bolValue = false;
		if (storeMap.containsKey(node.toUpperCase())) {
			if (storeMap.get(node.toUpperCase()).containsKey(paramName)) {
				// Boolean.parseBoolean gives true only for "true" in any letter case; every other
				// value gives false.
				bolValue = Boolean.parseBoolean(storeMap.get(node.toUpperCase()).get(paramName.toUpperCase()));
			}
		}
		return bolValue;
	}
	/**
	 * 初始化系统配置(通过Inputstream)
	 */
	public static void initialize(InputStream in){
		// Both overloads parse at once and add into the same static map, so calling them again
		// adds or replaces sections.
		ConfigParse cp = new ConfigParse(in);
		cp.parseConfig();
	}
	/**
	 * 初始化系统配置(通过XmlPullParser对象)
	 */
	public static void initialize(XmlPullParser parser){
		ConfigParse cp = new ConfigParse(parser);
		cp.parseConfig();
	}
}
