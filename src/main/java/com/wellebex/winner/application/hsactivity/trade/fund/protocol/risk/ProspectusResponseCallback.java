/*
 * Moves FundRiskDisclosure's product-query replies to the main thread. Received messages go to
 * ProspectusRecordsRunnable, while handleResult and onComplete each post the no-summary error
 * toast.
 */
package com.wellebex.winner.application.hsactivity.trade.fund.protocol.risk;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

final class ProspectusResponseCallback extends ResponseHandler {
    ProspectusResponseCallback(FundRiskDisclosure disclosure) {
        this.disclosure = disclosure;
    }

    final FundRiskDisclosure disclosure;

    @Override
    public void onMessageReceived(final Message msg) {
        //切换到主线程处理返回结果
        disclosure.activity.runOnUiThread(new ProspectusRecordsRunnable(this, msg));
    }

    @Override
    public void handleResult(ResponseMessage msg) {
        disclosure.activity.runOnUiThread(new ErrorToastRunnable(disclosure, "该基金无基金概要，无法下单"));
        // The toast is posted before the base handleResult runs, so it is queued whatever the base
        // class does next.
        super.handleResult(msg);
    }

    @Override
    public void onComplete() {
        disclosure.activity.runOnUiThread(new ErrorToastRunnable(disclosure, "该基金无基金概要，无法下单"));
    }
}
