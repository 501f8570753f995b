/*
 * Response handler for TradeAbstractListActivity. Results go to showRequestError, and both
 * completion and message arrival close the progress dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

final class TradeListHandler extends ResponseHandler {
    final TradeAbstractListActivity activity;

    TradeListHandler(TradeAbstractListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleResult(ResponseMessage responseMessage) {
        activity.showRequestError(responseMessage);
    }

    @Override
    public final void onComplete() {
        activity.dismissProgressDialog();
    }

    @Override
    public final void onMessageReceived(Message message) {
        // The raw Message is passed on without the null and ResponseMessage type checks that the
        // page handlers make, including when it is null or carries another payload.
        activity.dismissProgressDialog();
        activity.handleResponseMessage(message);
    }
}
