/*
 * Lets other code trigger FundEtcContractSignActivity.sendSignRequest through the Android message
 * queue, so the request runs on the looper thread this handler is bound to.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Handler;
import android.os.Message;

/**
 * Every message runs sendSignRequest, whatever its what or contents.
 */
final class SignHandler extends Handler {
    SignHandler(FundEtcContractSignActivity activity) {
        this.activity = activity;
    }

    private FundEtcContractSignActivity activity;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        FundEtcContractSignActivity.sendSignRequest(activity);
    }
}
