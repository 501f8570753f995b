package com.wellebex.winner.application.hsactivity.trade.etf;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

/**
 * Replies of the ETF orders. A refused request (non-zero return code) is shown by the base
 * handler and ends here in onComplete.
 */
final class ETFEntrustHandler extends ResponseHandler {
    final ETFMainActivity activity;

    ETFEntrustHandler(ETFMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMessageReceived(Message msg) {
        activity.handleResponse((ResponseMessage) msg.obj);
    }

    @Override
    public final void onComplete() {
        activity.dismissProgressDialog();
        activity.setSubmitEnabled(true);
        activity.onProgressChanged(false);
    }
}
