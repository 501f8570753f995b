/*
 * Reacts to edits of the fund code on the conversion screen: each edit resets the available amount
 * to "--", and a six-character code starts a fund name query.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;
import com.wellebex.winner.network.TradeRequests;

final class FundCodeInputListener implements QueryResultListener {
    final FundPanHouZhuanHuanActivity activity;

    FundCodeInputListener(FundPanHouZhuanHuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence input) {
        this.activity.availableAmountView.setText("--");
        String code = input.toString();
        // The length test uses trimmed text, but the untrimmed string is sent; the progress dialog
        // opens first and the reply goes to networkHandler.
        if (code != null && code.trim().length() == 6) {
            this.activity.showProgressDialog();
            TradeRequests.sendFundNameQuery(code, this.activity.networkHandler);
        }

    }
}
