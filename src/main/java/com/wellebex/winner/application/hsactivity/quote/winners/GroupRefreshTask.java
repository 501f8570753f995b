package com.wellebex.winner.application.hsactivity.quote.winners;

import android.widget.BaseExpandableListAdapter;

/**
 * Shows a trading date's list once it has been cached: the list is redrawn and the group opened.
 */
final class GroupRefreshTask implements Runnable {

    final WinnersListActivity activity;
    final int groupPosition;

    GroupRefreshTask(WinnersListActivity activity, int groupPosition) {
        this.activity = activity;
        this.groupPosition = groupPosition;
    }

    @Override
    public final void run() {
        ((BaseExpandableListAdapter) activity.expandableListView.getExpandableListAdapter())
                .notifyDataSetChanged();
        activity.expandableListView.expandGroup(groupPosition);
    }
}
