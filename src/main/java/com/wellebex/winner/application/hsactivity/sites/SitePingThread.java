package com.wellebex.winner.application.hsactivity.sites;

import com.wellebex.sdk.net.impl.util.NetworkUtil;

/**
 * Measures every listed site off the UI thread; each result reaches the activity's pingCallback.
 */
final class SitePingThread extends Thread {
    final SiteSelectActivity activity;

    SitePingThread(SiteSelectActivity siteSelectActivity) {
        activity = siteSelectActivity;
    }

    @Override
    public final void run() {
        // -1: no result yet; the first result seeds the fastest site.
        activity.minLatency = -1;
        NetworkUtil.startRequests(activity.siteItems, activity.pingCallback);
    }
}
