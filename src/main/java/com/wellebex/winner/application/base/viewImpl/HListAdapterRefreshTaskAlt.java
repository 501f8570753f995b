/*
 * Does the same work as HListAdapterRefreshTask: adapter notify, then needsNotify reset.
 * HListDataHandler posts it from its non-empty-first-page branch.
 */
package com.wellebex.winner.application.base.viewImpl;

final class HListAdapterRefreshTaskAlt implements Runnable {
    final HListDataHandler owner;

    HListAdapterRefreshTaskAlt(HListDataHandler handler) {
        this.owner = handler;
    }

    @Override
    public final void run() {
        this.owner.listView.adapter.notifyDataSetChanged();
        this.owner.listView.needsNotify = false;
    }
}
