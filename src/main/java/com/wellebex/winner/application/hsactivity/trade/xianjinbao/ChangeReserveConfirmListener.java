/*
 * Sends the reservation change request on confirmation, with the activity's account code, the date
 * read from the activity's statusText and the amount typed in the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;
import android.widget.EditText;

import com.wellebex.trade.request5.ReserveBalanceRequest;
import com.wellebex.winner.network.TradeRequests;

final class ChangeReserveConfirmListener implements DialogInterface.OnClickListener {
    final ChangeReserveClickListener parent;
    final EditText amountInput;

    ChangeReserveConfirmListener(ChangeReserveClickListener changeReserveClickListener, EditText editText) {
        this.parent = changeReserveClickListener;
        this.amountInput = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.parent.activity.showProgressDialog();
        String validDate = (String) this.parent.activity.statusText.getText();
        // The amount is sent exactly as typed, without trimming or checking.
        String amount = this.amountInput.getText().toString();
        ReserveBalanceRequest reserveBalanceRequest = new ReserveBalanceRequest();
        reserveBalanceRequest.setStockCode(this.parent.activity.accountCode);
        reserveBalanceRequest.setValidDate(validDate);
        reserveBalanceRequest.setReserveBalance(amount);
        // The returned id is kept in requestId, and the reply is delivered to the activity's
        // handler.
        this.parent.activity.requestId = TradeRequests.sendRequest(reserveBalanceRequest, this.parent.activity.handler, false);
    }
}
