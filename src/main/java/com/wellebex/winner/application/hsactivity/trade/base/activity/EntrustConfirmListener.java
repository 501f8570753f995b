/*
 * Handles the confirm button of an entrust dialog for one request. The first click dismisses the
 * dialog and stores the request as the activity's pending request. It then runs the stock check
 * through stockBusiness when isPriceValid() is true, or sends the entrust directly otherwise.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.trade.KeyValue;

final class EntrustConfirmListener implements DialogInterface.OnClickListener {
    // ignores repeated clicks on the same dialog
    private boolean confirmed;
    final EntrustActivity activity;
    final RequestPacket request;

    EntrustConfirmListener(EntrustActivity activity, RequestPacket request) {
        this.activity = activity;
        this.request = request;
        this.confirmed = false;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.confirmed) {
            return;
        }
        this.confirmed = true;
        dialog.dismiss();
        // This is set before branching, so pendingRequest holds this request on both paths,
        // including the stock-check path, which never receives the request as an argument.
        this.activity.pendingRequest = this.request;
        if (this.activity.isPriceValid()) {
            AccountInfo currentAccount = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount();
            // The helper's check is keyed by the stock code; it ends in the callback's onConfirm.
            KeyValue stockKey = new KeyValue();
            stockKey.setKey(this.activity.entrustView.getCode());
            this.activity.stockBusiness.submit(stockKey, currentAccount);
        } else {
            this.activity.sendEntrust(this.request);
        }
    }
}
