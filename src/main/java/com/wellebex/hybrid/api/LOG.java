package com.wellebex.hybrid.api;

import android.util.Log;

/**
 * Log facade of the hybrid framework. Messages at or above the current level go to android.util.Log.
 */
public class LOG {

    public static final int VERBOSE = Log.VERBOSE;
    public static final int DEBUG = Log.DEBUG;
    public static final int INFO = Log.INFO;
    public static final int WARN = Log.WARN;
    public static final int ERROR = Log.ERROR;

    public static int LOGLEVEL = Log.ERROR;

    public static void setLogLevel(int logLevel) {
        LOGLEVEL = logLevel;
    }

    public static boolean isLoggable(int logLevel) {
        return logLevel >= LOGLEVEL;
    }

    public static void d(String tag, String s) {
        if (LOG.DEBUG >= LOGLEVEL) {
            Log.d(tag, s);
        }
    }

    public static void i(String tag, String s) {
        if (LOG.INFO >= LOGLEVEL) {
            Log.i(tag, s);
        }
    }

    public static void w(String tag, String s) {
        if (LOG.WARN >= LOGLEVEL) {
            Log.w(tag, s);
        }
    }

    public static void e(String tag, String s) {
        if (LOG.ERROR >= LOGLEVEL) {
            Log.e(tag, s);
        }
    }
}
