/*
 * Dialog button handler that cancels the order on TDEntrustQueryActivity's current response row.
 * It closes the dialog, builds an EntrustCancelRequest from that row, shows progress and sends the
 * request with the activity's requestCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.wellebex.a.c.a.a.k.client.EntrustCancelRequest;
import com.wellebex.winner.network.TradeRequests;

final class EntrustCancelConfirmListener implements DialogInterface.OnClickListener {
    final TDEntrustQueryActivity activity;

    EntrustCancelConfirmListener(TDEntrustQueryActivity tDEntrustQueryActivity) {
        this.activity = tDEntrustQueryActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        EntrustCancelRequest entrustCancelRequest = new EntrustCancelRequest();
        // All fields come from whichever row the response cursor points at, which is the row last
        // chosen through setRowIndex, as EntrustTypeClickListener does.
        entrustCancelRequest.setExchangeType(this.activity.response.getString("exchange_type"));
        entrustCancelRequest.setStockAccount(this.activity.response.getString("stock_account"));
        // serial_no is used as the order number when present. When it is null or empty, entrust_no
        // from the same row is used instead.
        String serialNo = this.activity.response.getString("serial_no");
        entrustCancelRequest.setEntrustNo(TextUtils.isEmpty(serialNo) ? this.activity.response
                .getString("entrust_no") : serialNo);
        this.activity.showProgressDialog();
        TradeRequests.sendEntrustCancel(entrustCancelRequest, this.activity.requestCallback);
    }
}
