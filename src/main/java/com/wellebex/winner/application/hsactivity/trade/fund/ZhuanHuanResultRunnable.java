/*
 * Shows the reply's own message text as the trade result on the conversion screen;
 * ZhuanHuanResponseCallback.handleResult posts it to the UI thread for 7405 replies.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import com.wellebex.sdk.common.net.message.ResponseMessage;

final class ZhuanHuanResultRunnable implements Runnable {
    final ResponseMessage response;
    final ZhuanHuanResponseCallback handler;

    ZhuanHuanResultRunnable(ZhuanHuanResponseCallback handler, ResponseMessage response) {
        this.handler = handler;
        this.response = response;
    }

    @Override
    public final void run() {
        FundPanHouZhuanHuanActivity.showTradeResult(this.response.getMessage(), this.handler.activity);
    }
}
