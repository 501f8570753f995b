package com.wellebex.winner.application.hsactivity.home;

import android.os.Message;

/**
 * Fetches the discover server's time stamp off the UI thread, then asks the activity's handler
 * (what = 1, arg1 = the menu position) to open that page of the discover site. A failed fetch
 * hands over "" so the handler falls back to the local time.
 */
final class LoadPageThread extends Thread {
    final ZhiGuActivity activity;
    final int pageIndex;

    LoadPageThread(ZhiGuActivity activity, int pageIndex) {
        this.activity = activity;
        this.pageIndex = pageIndex;
    }

    @Override
    public final void run() {
        String response = activity.executeHttpGet();
        Message message = activity.handler7.obtainMessage(1, response == null ? "" : response);
        message.arg1 = pageIndex;
        activity.handler7.sendMessage(message);
    }
}
