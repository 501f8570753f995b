/*
 * Static logger that routes each message, by an output mode string, to Android logcat, to a stream
 * the caller provides, to both, or nowhere. The mode and level are read from the "logger" section
 * of ConfigStore when this class first loads, so ConfigStore must be initialized before first use
 * for those values to apply; setOutputType and setLogLevel override them later. File output needs
 * initOutputStream first. The level picks the logcat priority for every message rather than
 * filtering messages.
 */
package com.jalvirex.adf.log;

import android.util.Log;

import com.jalvirex.adf.tools.ConfigStore;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class Logger {

	public static final String TAG = "JALVIREX.LOGGER";

	public static final String LOG_FILE = "LOG.FILE";

	public static final String LOG_CONSOLE = "LOG.CONSOLE";

	public static final String LOG_CLOSE = "LOG.CLOSE";

	public static final String LOG_ALL = "LOG.ALL";

	/**
	 * Compared case-insensitively against the four LOG_ constants; any other value matches none of
	 * them, so info writes nowhere.
	 */
	private static String outputType = "";

	private static FileOutputStream output;

	private static final HashMap<String, Integer> levelMsp = new HashMap<String, Integer>();

	private static LoggerLevel logLevel = LoggerLevel.DEBUG;

	static {
		outputType = ConfigStore.getConfigValue("logger", "LOG_OUTPUT");
		// LOG_LEVEL must name a LoggerLevel constant in any letter case, for example "debug"
		// becomes DEBUG; an unmatched name makes valueOf throw during class loading.
		logLevel = LoggerLevel.valueOf(ConfigStore.getConfigValue("logger", "LOG_LEVEL").toUpperCase());
	}

	private Logger() {

	}

	public static void initOutputStream(FileOutputStream is) {
		output = is;
	}

	public static void setLogLevel(LoggerLevel level) {
		logLevel = level;
	}

	public static void setOutputType(String outType) {
		outputType = outType;
	}

	private static boolean isAll() {
		return outputType.equalsIgnoreCase(LOG_ALL);
	}

	private static boolean isControl() {
		return outputType.equalsIgnoreCase(LOG_CONSOLE);
	}

	private static boolean isFile() {
		return outputType.equalsIgnoreCase(LOG_FILE);
	}

	private static boolean isClose() {
		return outputType.equalsIgnoreCase(LOG_CLOSE);
	}

	public static void info(String message) {
		info(null, message, null);
	}

	public static void info(Class pojoClass, String message) {
		info(pojoClass, message, null);
	}

	public static void info(Class pojoClass, String message, Throwable e) {
		if (isClose())
			return;
		String simpleName = "";
		if (pojoClass != null) {
			simpleName = pojoClass.getName();
		}

		if (isControl() || isAll())
			writerConsole(simpleName + "@" + message, e);

		if (isFile() || isAll()) {
			// With no stream, a notice goes to logcat and the message is dropped from the file; in
			// LOG.ALL mode the console copy has already been written.
			if (output == null) {
				Log.e(TAG, "日志写出到文件,需要文件流,但是[FileOutputStream]还未指定.");
				return;
			}
			writerLog(simpleName + "@" + message, e);
		}
	}

	private static void writerConsole(String simpleName, Throwable e) {
		// Every message is written at the priority of the current level; none is skipped because
		// of its level.
		switch (logLevel) {
		case INFO:
			Log.i(TAG, simpleName, e);
			break;
		case DEBUG:
			Log.d(TAG, simpleName, e);
			break;
		case ERROR:
			Log.e(TAG, simpleName, e);
			break;
		case WARN:
			Log.w(TAG, simpleName, e);
		}
	}

	private static void writerLog(String simpleName, Throwable e) {
		StringBuilder console = new StringBuilder(512);
		// Each record is "[yyyy-MM-dd HH:mm:ss] name@message", then the stack trace text, then
		// CRLF.
		console.append("[").append(parseDateTimeToString(new Date(), true)).append("] ").append(simpleName)
				.append(Log.getStackTraceString(e)).append("\r\n");
		String errorMessage = "IOException";
		try {
			// Flushed after every record so each one reaches the stream at once.
			output.write(console.toString().getBytes("UTF-8"));
			output.flush();
			return;
		} catch (FileNotFoundException e1) {
			errorMessage = "FileNotFoundException";
			e = e1;
		} catch (IOException e2) {
			e = e2;
		}
		// Write failures go to logcat with the I/O exception in place of the caller's throwable
		// and are never thrown to the caller.
		Log.e(TAG, errorMessage, e);
	}

	public static void close() {
		try {
			output.close();
			// Reset only when close succeeds; afterwards file-bound messages are dropped until
			// initOutputStream is called again.
			output = null;
		} catch (IOException e) {
			Log.e(TAG, "IOException", e);
		}
	}

	private static String parseDateTimeToString(Date date, boolean isYMDHMS) {
		String result = isYMDHMS ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
		// A new formatter on each call, using the default locale and time zone.
		SimpleDateFormat sdf = new SimpleDateFormat(result);
		result = sdf.format(date);
		return result;
	}

}
