/*
 * On a row tap, selects that row in the activity's response and copies its placard id, motion id
 * and stock code into the input fields. It then sends a 9982 query for that placard and motion to
 * the activity's responseHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.views.listview.ListItemClickListener;

final class HKVoteItemClickListener implements ListItemClickListener {
    final HKVoteDeclarationActivity activity;

    HKVoteItemClickListener(HKVoteDeclarationActivity paramHKVoteDeclarationActivity) {
        this.activity = paramHKVoteDeclarationActivity;
    }

    @Override
    public final void onItemClick(int paramInt) {
        // The row index must be set before the three getString calls, which read the current row.
        this.activity.response.setRowIndex(paramInt);
        String announcementId = this.activity.response.getString("placard_id");
        String voteId = this.activity.response.getString("motion_id");
        String stockCode = this.activity.response.getString("stock_code");
        this.activity.announcementIdEdit.setText(announcementId);
        this.activity.motionIdEdit.setText(voteId);
        this.activity.stockCodeEdit.setText(stockCode);
        // The query carries only the placard id, the motion id and exchange type "G". The stock
        // code is shown but not sent.
        TradeRequest tradeRequest = new TradeRequest(103, 9982);
        tradeRequest.putString("placard_id", announcementId);
        tradeRequest.putString("motion_id", voteId);
        tradeRequest.putString("exchange_type", "G");
        TradeRequests.sendRequest(tradeRequest,this.activity.responseHandler);
    }

    @Override
    public final void onSubItemClick(int paramInt1, int paramInt2) {
    }
}
