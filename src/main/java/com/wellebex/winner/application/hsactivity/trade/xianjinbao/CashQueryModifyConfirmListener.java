/*
 * Sends the modify request from the cash query dialog once it is confirmed. The request combines
 * the fund code and entrust number from the activity's current response with the amount typed into
 * the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;
import android.widget.EditText;

import com.wellebex.trade.request5.ExpiryDateRequest;
import com.wellebex.winner.network.TradeRequests;

final class CashQueryModifyConfirmListener implements DialogInterface.OnClickListener {
    final CashQueryActivity activity;
    final EditText amountInput;

    CashQueryModifyConfirmListener(CashQueryActivity cashQueryActivity, EditText editText) {
        this.activity = cashQueryActivity;
        this.amountInput = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ExpiryDateRequest expiryDateRequest = new ExpiryDateRequest();
        expiryDateRequest.setFundCode(this.activity.response.getString("fund_code"));
        // Surrounding whitespace is trimmed, so " 100 " is sent as "100"; the text is not
        // otherwise checked before sending.
        expiryDateRequest.setOfcashBalance(this.amountInput.getText().toString().trim());
        expiryDateRequest.putString("entrust_no", this.activity.response.getString("entrust_no"));
        // The reply goes to the activity's requestCallback, not back to this listener.
        TradeRequests.sendRequestWithHandler(expiryDateRequest, this.activity.requestCallback);
    }
}
