/*
 * Runs on the UI thread to show a vote list reply. It parses the reply with the activity's
 * tradeQuery, sets the rows and headers, binds the titles and refreshes the list. It then stores
 * the raw reply as activity.request, which VoteItemClickListener reads by row index.
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.trade.views.listview.TitleItem;

import java.util.List;

final class VoteListUpdater implements Runnable {

    final SHVoteDeclarationActivity activity;
    final ResponseMessage response;


    VoteListUpdater(SHVoteDeclarationActivity activity, ResponseMessage response) {
        this.activity = activity;
        this.response = response;
    }


    @Override
    public final void run() {
        List<TitleItem> dataList = activity.tradeQuery
                .parseResponse(response);
        // With no adapter, which happens when the layout has no list view, nothing is bound and
        // request keeps its old value.
        if (activity.titleListAdapter == null) {
            return;
        }
        activity.titleListAdapter.setItems(dataList);
        activity.titleListAdapter.setColumns(activity.tradeQuery.getHeaderInfo());
        activity.titleListView.bindTitles(activity.titleListAdapter);
        activity.titleListAdapter.notifyDataSetChanged();
        // Stored after binding so that the clicked row indexes match this record set.
        activity.request = new MultiRecordResponse(response.getData());
    }
}
