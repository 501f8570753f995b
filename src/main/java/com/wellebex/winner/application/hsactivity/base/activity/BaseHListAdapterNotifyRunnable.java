/*
 * Runnable that tells the activity's list adapter its data changed, so the notification can be
 * posted to the UI thread where adapter updates must run.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

final class BaseHListAdapterNotifyRunnable implements Runnable {
    final AbstractBaseHListActivity activity;

    BaseHListAdapterNotifyRunnable(AbstractBaseHListActivity activity) {
        this.activity = activity;
    }

    public final void run()
    { this.activity.adapter.notifyDataSetChanged(); }
}
