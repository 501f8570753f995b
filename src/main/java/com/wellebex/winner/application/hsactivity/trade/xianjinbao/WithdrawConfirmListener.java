/*
 * Sends a new reservation withdrawal on confirmation. The request combines the date chosen in the
 * dialog's spinner, the typed amount and the activity's account code.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;
import android.widget.EditText;

import com.wellebex.trade.request5.ReserveBalanceSetRequest;
import com.wellebex.winner.network.TradeRequests;

final class WithdrawConfirmListener implements DialogInterface.OnClickListener {
    final ReserveWithdrawClickListener parent;
    final EditText amountInput;

    WithdrawConfirmListener(ReserveWithdrawClickListener reserveWithdrawClickListener, EditText editText) {
        this.parent = reserveWithdrawClickListener;
        this.amountInput = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.parent.activity.showProgressDialog();
        // The selected item is a date string from the adapter that ReserveWithdrawHandler sets; if
        // no dates were loaded, nothing is selected and the date passed on is null.
        String validDate = (String) this.parent.activity.spinner.getSelectedItem();
        // The amount is passed exactly as typed, without trimming or checking.
        String amount = this.amountInput.getText().toString();
        ReserveBalanceSetRequest reserveBalanceSetRequest = new ReserveBalanceSetRequest();
        reserveBalanceSetRequest.setValidDate(validDate);
        reserveBalanceSetRequest.setReserveBalance(amount);
        reserveBalanceSetRequest.setStockCode(this.parent.activity.accountCode);
        // The returned id is kept in requestId, and the reply is delivered to the activity's
        // handler.
        this.parent.activity.requestId = TradeRequests.sendRequest(reserveBalanceSetRequest, this.parent.activity.handler, false);
    }
}
