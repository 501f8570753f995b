/*
 * Posted to the UI thread by FundMergeHandler.handleResult for function id 7603. It passes the
 * reply's error info, with the merge activity as context, to
 * FundPanHouZhuanHuanActivity.showTradeResult.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.fund.FundPanHouZhuanHuanActivity;

final class FundMergeRedirectRunnable implements Runnable {
    final FundMergeHandler handler;
    final ResponseMessage response;

    FundMergeRedirectRunnable(FundMergeHandler handler, ResponseMessage response) {
        this.handler = handler;
        this.response = response;
    }

    @Override
    public final void run() {
        FundPanHouZhuanHuanActivity.showTradeResult(this.response.getErrorInfo(), this.handler.activity);
    }
}
