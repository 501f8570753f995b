/*
 * Renders a list query response into the activity's title list, then keeps that response so later
 * row taps read from it.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.trade.views.listview.TitleItem;

import java.util.List;

final class HKVoteResultUpdater implements Runnable {
    final HKVoteDeclarationActivity activity;
    final ResponseMessage response;

    HKVoteResultUpdater(HKVoteDeclarationActivity paramHKVoteDeclarationActivity,
                        ResponseMessage paramResponseMessage) {
        this.activity = paramHKVoteDeclarationActivity;
        this.response = paramResponseMessage;
    }

    @Override
    public final void run() {
        // Parsing runs before the adapter check, so it happens even when nothing will be shown.
        List<TitleItem> localList = this.activity.queryHelper.parseResponse(this.response);
        // With no adapter, the method returns early and activity.response keeps its previous rows.
        if (this.activity.titleListAdapter == null) {
            return;
        }
        this.activity.titleListAdapter.setItems(localList);
        this.activity.titleListAdapter.setColumns(this.activity.queryHelper.getHeaderInfo());
        this.activity.titleList.bindTitles(this.activity.titleListAdapter);
        this.activity.titleListAdapter.notifyDataSetChanged();
        // The response is replaced only after the list is redrawn. HKVoteItemClickListener reads
        // rows by index from it.
        this.activity.response = new MultiRecordResponse(
                this.response.getBody());
    }
}
