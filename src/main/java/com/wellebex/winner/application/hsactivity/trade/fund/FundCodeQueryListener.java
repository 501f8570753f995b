/*
 * Starts a fund code query through the activity's networkHandler once the entered code, trimmed,
 * is six characters; shorter or longer input sends nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;
import com.wellebex.winner.network.TradeRequests;

final class FundCodeQueryListener implements QueryResultListener {
    final FundPanHouZhuanHuanActivity activity;

    FundCodeQueryListener(FundPanHouZhuanHuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence input) {
        String code = input.toString();
        if (code != null && code.trim().length() == 6) {
            this.activity.showProgressDialog();
            // The untrimmed text is sent, so "123456 " passes the check and goes out with its
            // trailing space.
            TradeRequests.sendFundCodeQuery(input.toString(), this.activity.networkHandler);
        }

    }
}
