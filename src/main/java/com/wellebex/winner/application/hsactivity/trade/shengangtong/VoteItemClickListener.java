/*
 * When a vote list row is clicked, copies its announcement, motion and stock code into the form.
 * It then queries 103/9982 for that announcement and motion. VoteDeclarationHandler puts the
 * reply's enabled amount into the approve field.
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.winner.network.TradeRequests;

final class VoteItemClickListener implements com.wellebex.winner.trade.views.listview.ListItemClickListener {

    final SHVoteDeclarationActivity activity;

    VoteItemClickListener(SHVoteDeclarationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int rowIndex) {
        // Moves the cursor of the list reply that VoteListUpdater stored. A row can only be
        // clicked after that reply is bound, so request is set by then.
        activity.request.setRowIndex(rowIndex);
        String placardId = activity.request.getString("placard_id");
        String motionId = activity.request.getString("motion_id");
        String stockCode = activity.request.getString("stock_code");
        activity.announcementIdEdit.setText(placardId);
        activity.motionIdEdit.setText(motionId);
        activity.stockCodeEdit.setText(stockCode);

        TradeRequest request = new TradeRequest(
                103, 9982);
        request.putString("placard_id", placardId);
        request.putString("motion_id", motionId);
        request.putString("exchange_type", "S");
        // The reply is not awaited here. It reaches activity.responseHandler as function id 9982.
        TradeRequests.submitRequest(request, activity.responseHandler);
    }

    @Override
    public final void onSubItemClick(int headerId, int colIndex) {
    }
}
