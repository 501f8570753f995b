/*
 * Carries out a confirmed cancellation: on the positive button it reads fund code, entrust number,
 * amount and fund company from the response's current row and sends a withdraw request whose reply
 * goes to the activity's requestCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.winner.network.TradeRequests;

final class CancelOrderConfirmListener implements DialogInterface.OnClickListener {
    final FundPanHouWithdrawActivity activity;

    CancelOrderConfirmListener(FundPanHouWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Negative or neutral clicks do nothing here.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            String capital_fund_code = this.activity.response.getString("fund_code");
            String capital_entrust_no = this.activity.response.getString("entrust_no");
            String capital_amount = this.activity.response.getString("amount");
            String capital_fund_company = this.activity.response.getString("fund_company");
            // A null or whitespace-only entrust number blocks the request and only shows a toast;
            // the other three fields are sent as read, even if null.
            if (capital_entrust_no != null && !capital_entrust_no.trim().equals("")) {
                this.activity.showProgressDialog();
                TradeRequests.sendWithdraw(capital_fund_company, capital_entrust_no, capital_fund_code, capital_amount, this.activity.requestCallback);
            } else {
                this.activity.showToast("委托编号为空！");
            }

        }
    }
}
