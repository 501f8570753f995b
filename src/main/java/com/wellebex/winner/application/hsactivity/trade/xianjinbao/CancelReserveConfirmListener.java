/*
 * Sends the request that cancels a reservation once the user confirms, using the account code held
 * by the activity and the date captured by the parent click listener.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;

import com.wellebex.trade.request5.StockCodeRequest;
import com.wellebex.winner.network.TradeRequests;

final class CancelReserveConfirmListener implements DialogInterface.OnClickListener {
    final CancelReserveClickListener parent;

    CancelReserveConfirmListener(CancelReserveClickListener cancelReserveClickListener) {
        this.parent = cancelReserveClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.parent.activity.showProgressDialog();
        StockCodeRequest request = new StockCodeRequest();
        request.setStockCode(this.parent.activity.accountCode);
        request.putString("valid_date", this.parent.date);
        // The returned id is kept in requestId, and the reply is delivered to the activity's
        // handler.
        this.parent.activity.requestId = TradeRequests.sendRequest(request, this.parent.activity.handler, false);
    }
}
