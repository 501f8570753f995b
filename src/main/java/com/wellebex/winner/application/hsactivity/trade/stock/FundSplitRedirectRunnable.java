/*
 * Posted to the UI thread by FundSplitHandler.handleResult for function id 7604. It passes the
 * reply's error info, with the split activity as context, to
 * FundPanHouZhuanHuanActivity.showTradeResult.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.fund.FundPanHouZhuanHuanActivity;

final class FundSplitRedirectRunnable implements Runnable {
    final FundSplitHandler handler;
    final ResponseMessage response;

    FundSplitRedirectRunnable(FundSplitHandler handler, ResponseMessage response) {
        this.handler = handler;
        this.response = response;
    }

    @Override
    public final void run() {
        FundPanHouZhuanHuanActivity.showTradeResult(this.response.getErrorInfo(), this.handler.activity);
    }
}
