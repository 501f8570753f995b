package com.wellebex.winner.tools;

import android.util.Log;

/**
 * Log output of the app under the tag "winner" (or the caller's tag or class name).
 */
public final class Logger
{
	private static final String	TAG	= "winner";

	private Logger()
	{
	}

	public static void log(String message)
	{
		Log.i(TAG, String.valueOf(message));
	}

	public static void log(String tag, String message)
	{
		Log.i(tag == null ? TAG : tag, String.valueOf(message));
	}

	public static void log(Class<?> source, String message)
	{
		Log.i(source == null ? TAG : source.getSimpleName(), String.valueOf(message));
	}

	public static void debug(String message)
	{
		Log.d(TAG, String.valueOf(message));
	}

	public static void debug(String tag, String message)
	{
		Log.d(tag == null ? TAG : tag, String.valueOf(message));
	}

	public static void info(String message)
	{
		Log.i(TAG, String.valueOf(message));
	}

	public static void info(String tag, String message)
	{
		Log.i(tag == null ? TAG : tag, String.valueOf(message));
	}

	public static void error(String message)
	{
		Log.e(TAG, String.valueOf(message));
	}

	/** An analytics-style event: name and value. */
	public static void logEvent(String event, String value)
	{
		Log.i(TAG, "event " + event + "=" + value);
	}
}
