/*
 * Refreshes the activity's list adapter when run, so the notifyDataSetChanged call can be posted
 * as a task.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

// Adapter刷新任务
final class AdapterNotifyRunnable implements Runnable {
    final AbstractSinglePageHListActivity activity;

    AdapterNotifyRunnable(AbstractSinglePageHListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.adapter.notifyDataSetChanged();
    }
}
