/*
 * Parses the string form of content as an int, returning defaultValue on null or unparseable text.
 */
package com.wellebex.codec.bytes;

public final class SafeIntParser {
  
	public static int parseIntOrDefault(Object content,int defaultValue){
		try {
			if(content != null)
			  return Integer.valueOf(content.toString());
		
		} catch (NumberFormatException e) {
			
		}
		return defaultValue;
	}
	
}
