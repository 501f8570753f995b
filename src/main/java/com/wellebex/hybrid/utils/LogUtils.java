package com.wellebex.hybrid.utils;

import android.util.Log;

/**
 * Log helper of the hybrid framework. A message with arguments is formatted with String.format.
 */
public class LogUtils {

    public static boolean sDebug = true;

    private static String format(String msg, Object... args) {
        if (args == null || args.length == 0) {
            return msg;
        }
        return String.format(msg, args);
    }

    public static void d(String tag, String msg, Object... args) {
        if (sDebug) {
            Log.d(tag, format(msg, args));
        }
    }

    public static void i(String tag, String msg, Object... args) {
        if (sDebug) {
            Log.i(tag, format(msg, args));
        }
    }

    public static void w(String tag, String msg, Object... args) {
        Log.w(tag, format(msg, args));
    }

    public static void e(String tag, String msg, Object... args) {
        Log.e(tag, format(msg, args));
    }
}
