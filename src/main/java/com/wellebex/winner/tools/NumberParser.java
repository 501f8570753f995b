/*
 * Lenient number parsing that returns a default or 0 instead of throwing on null or malformed
 * text.
 */
package com.wellebex.winner.tools;

public final class NumberParser
{

	/**
	 * A 0x or 0X prefix is read as hex, so "0xFF" gives 255; otherwise any fraction is cut off, so
	 * "12.9" gives 12 and "-3.5" gives -3. Null, empty or bad text gives defaultValue.
	 */
	public static int parseIntOr(String str, int defaultValue)
	{
		try
		{
			if(str != null){
				if(str.toUpperCase().startsWith("0X")){
					return Integer.parseInt(str.substring(2), 16);
				}
				int index = str.indexOf(".");
				if(index != -1){
					str = str.substring(0, index);
				}
				return Integer.parseInt(str);
			}

		}
		catch (Exception e)
		{
		}
		return defaultValue;
	}

	/**
	 * Null or unparsable text gives 0.
	 */
	public static float parseFloat(String value)
	{
		float f;
		try
		{
			f = Float.parseFloat(value);
		}
		catch (Exception e)
		{
			f = 0;
		}
		return f;
	}

	public static double parseDouble(String value)
	{
		double ret = 0;
		try
		{
			ret = Double.parseDouble(value);
		}
		catch (Exception e)
		{

		}
		return ret;
	}

	/**
	 * Same rules as parseIntOr, over the long range.
	 */
	public static long parseLongOr(String value, long defaultValue)
	{
		try
		{
			if(value != null){
				if(value.toUpperCase().startsWith("0X")){
					return Long.parseLong(value.substring(2), 16);
				}
				int index = value.indexOf(".");
				if(index != -1){
					value = value.substring(0, index);
				}
				return Long.parseLong(value);
				
			}
		}
		catch (Exception e)
		{

		}
		return defaultValue;
	}

	/** A number as double, 0 when the text is not one (same as parseDouble). */
	public static double parse(String value)
	{
		return parseDouble(value);
	}
}
