package com.wellebex.winner.application.hsactivity.quote.winners;

import android.widget.BaseExpandableListAdapter;

import com.wellebex.winner.network.http.HttpResponse;

/**
 * Shows the list cached under a reply's request id, which is the group position it was asked
 * for: the list is redrawn and that group opened.
 */
final class ResponseRefreshTask implements Runnable {

    final WinnersListActivity activity;
    final HttpResponse response;

    ResponseRefreshTask(WinnersListActivity activity, HttpResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void run() {
        ((BaseExpandableListAdapter) activity.expandableListView.getExpandableListAdapter())
                .notifyDataSetChanged();
        int groupPosition = response.getId();
        if (groupPosition >= 0 && groupPosition < activity.tradingDates.size()) {
            activity.expandableListView.expandGroup(groupPosition);
        }
    }
}
