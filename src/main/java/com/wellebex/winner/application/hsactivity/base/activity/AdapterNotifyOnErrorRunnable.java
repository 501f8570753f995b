/*
 * Posted by QueryResultHandler to the UI thread after the adapter's data set is replaced when
 * updateHasMore returns nonzero, so the list redraws.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

final class AdapterNotifyOnErrorRunnable implements Runnable {
    final QueryResultHandler parent;

    AdapterNotifyOnErrorRunnable(QueryResultHandler parent) {
        this.parent = parent;
    }

    public final void run()
    { this.parent.activity.adapter.notifyDataSetChanged(); }
}
