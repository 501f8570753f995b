/*
 * Stores each incoming response message in the response field and posts an EntrustResultRunnable,
 * which hands it to the owner's handleResponse. The runnable reads this field when it runs rather
 * than receiving its own copy.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

final class EntrustResultHandler extends ResponseHandler {
    final TradeNormalEntrustView owner;

    ResponseMessage response;

    EntrustResultHandler(TradeNormalEntrustView v) {
        this.owner = v;
    }

    @Override
    public void onMessageReceived(Message msg) {
        response = (ResponseMessage) msg.obj;
        post(new EntrustResultRunnable(this));
    }

    @Override
    public void onComplete() {
    }
}
