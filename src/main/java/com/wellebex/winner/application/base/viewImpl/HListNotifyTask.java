/*
 * Runnable that only notifies the list adapter; unlike the handler's refresh tasks, it leaves
 * needsNotify as it was.
 */
package com.wellebex.winner.application.base.viewImpl;

final class HListNotifyTask implements Runnable {
    final AbstractSinglePageHListView listView;

    HListNotifyTask(AbstractSinglePageHListView view) {
        this.listView = view;
    }

    @Override
    public final void run() {
        this.listView.adapter.notifyDataSetChanged();
    }
}
