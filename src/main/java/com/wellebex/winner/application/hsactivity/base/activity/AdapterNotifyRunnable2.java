package com.wellebex.winner.application.hsactivity.base.activity;

/**
 * Redraws the adapter when posted.
 */
final class AdapterNotifyRunnable2 implements Runnable {
    final AbstractBaseHListActivity activity;

    AdapterNotifyRunnable2(AbstractBaseHListActivity activity) {
        this.activity = activity;
    }

    public final void run()
    { this.activity.adapter.notifyDataSetChanged(); }
}
