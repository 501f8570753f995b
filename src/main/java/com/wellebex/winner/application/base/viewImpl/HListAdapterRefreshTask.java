/*
 * Runnable that HListDataHandler posts to the UI thread: notifies the list adapter of new data,
 * then clears the view's needsNotify flag.
 */
package com.wellebex.winner.application.base.viewImpl;

final class HListAdapterRefreshTask implements Runnable {
    final HListDataHandler owner;

    HListAdapterRefreshTask(HListDataHandler handler) {
        this.owner = handler;
    }

    @Override
    public final void run() {
        this.owner.listView.adapter.notifyDataSetChanged();
        this.owner.listView.needsNotify = false;
    }
}
