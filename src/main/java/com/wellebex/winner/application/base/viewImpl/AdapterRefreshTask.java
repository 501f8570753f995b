/*
 * Runnable that tells an AbstractBaseHListView's adapter its data changed; it must run on the UI
 * thread.
 */
package com.wellebex.winner.application.base.viewImpl;

final class AdapterRefreshTask implements Runnable {
    final AbstractBaseHListView listView;

    AdapterRefreshTask(AbstractBaseHListView listView) {
        this.listView = listView;
    }

    @Override
    public final void run() {
        this.listView.adapter.notifyDataSetChanged();
    }
}
