/*
 * Network callbacks for the risk tips screen. Every received message is handed to
 * FundRiskTipsMessageRunnable on the UI thread, where it is parsed. handleResult skips the base
 * handling for function id 29012, whose errors and success the runnable handles, and passes every
 * other id on.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

final class FundRiskTipsHandler extends ResponseHandler {
    final FundRiskTipsActivity activity;

    FundRiskTipsHandler(FundRiskTipsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onMessageReceived(Message message) {
        this.activity.runOnUiThread(new FundRiskTipsMessageRunnable(this, message));
    }

    @Override
    public final void handleResult(ResponseMessage response) {
        if (response.getFunctionId() != 29012) {
            super.handleResult(response);
        }

    }

    @Override
    public final void onComplete() {
        this.activity.dismissProgressDialog();
    }
}
