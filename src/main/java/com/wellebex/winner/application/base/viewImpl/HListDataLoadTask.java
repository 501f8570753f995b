/*
 * Applies a pushed report to the horizontal list on whatever thread runs it. It removes the sort
 * request's callback from ConnectionManager and, only when the pushed report matches an item the
 * view holds, filters and refreshes the adapter.
 */
package com.wellebex.winner.application.base.viewImpl;

import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.winner.network.ConnectionManager;

final class HListDataLoadTask implements Runnable {
    final AbstractSinglePageHListView listView;
    final MainPushReport response;

    HListDataLoadTask(AbstractSinglePageHListView view, MainPushReport response) {
        this.listView = view;
        this.response = response;
    }

    @Override
    public final void run() {
        ConnectionManager.removeCallback(this.listView.sortRequest);
        // The adapter is left untouched when containsPushedItem finds no match.
        if (AbstractSinglePageHListView.containsPushedItem(this.listView, this.response)) {
            Integer.valueOf(this.listView.columnIds[this.listView.sortLabelColumn]);
            this.listView.adapter.applyFilter(this.response);
            this.listView.adapter.notifyDataSetChanged();
        }
    }
}
