/*
 * Receives each site's ping result on the thread that sends it and records it in the activity. The
 * latency text, or "--" on error, goes into pingResults keyed by raw address, while the lowest
 * time seen is kept in minLatency and fastestSite. Every result then posts the refresh task to the
 * UI handler.
 */
package com.wellebex.winner.application.hsactivity.sites;

import android.util.Log;

import com.wellebex.net.connection2.SendCallback;
import com.wellebex.sdk.net.client.config.ServerAddress;

final class SitePingCallback implements SendCallback {
    final SiteSelectActivity activity;

    SitePingCallback(SiteSelectActivity siteSelectActivity) {
        activity = siteSelectActivity;
    }

    @Override
    public final void onSent(ServerAddress address, long time, boolean has_error) {
        System.err.println(has_error);
        // -1 means no result yet, so the first reply seeds the minimum even if it failed. For
        // example, a first reply of 120 with an error sets 120, and a later good reply of 80
        // replaces it.
        if (activity.minLatency == -1) {
            activity.minLatency = time;
            activity.fastestSite = address.getRawAddress();
        }
        if (has_error) {
            activity.pingResults.put(address.getRawAddress(), "--");
        } else {
            if (time < activity.minLatency) {
                activity.minLatency = time;
                activity.fastestSite = address.getRawAddress();
                Log.d("SiteSelect", activity.fastestSite);
            }
            activity.pingResults.put(address.getRawAddress(), String.valueOf(time));
        }
        activity.uiHandler.post(activity.refreshTask);
    }

}
