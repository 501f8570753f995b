/* Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata, not served by any registry): the app
 * only reports page views and events to it. Nothing is sent anywhere; each report is written to the log
 * and kept in memory. Only the members the code calls. */
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class TCAgent {

    private static final String TAG = "TCAgent";

    /** Debug printing of the reports. */
    public static boolean LOG_ON;

    private static final List<String> reports = new ArrayList<String>();

    private static boolean initialized;

    private static boolean reportUncaughtExceptions;

    private TCAgent() {
    }

    public static synchronized void init(Context context) {
        initialized = true;
        record("init");
    }

    public static synchronized void setReportUncaughtExceptions(boolean enabled) {
        reportUncaughtExceptions = enabled;
    }

    public static void onPageStart(Context context, String pageName) {
        record("pageStart " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        record("pageEnd " + pageName);
    }

    public static void onEvent(Context context, String eventId) {
        record("event " + eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        record("event " + eventId + " " + label);
    }

    /** The reports made so far, oldest first. */
    public static synchronized List<String> getReports() {
        return new ArrayList<String>(reports);
    }

    private static synchronized void record(String report) {
        reports.add(report);
        if (LOG_ON) {
            Log.d(TAG, report);
        }
    }
}
