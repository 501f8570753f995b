/*
 * Passes network responses for a WinnerTradeEntrustPage to its queryTradeResult. onComplete is
 * empty, so unlike AbstractTradePageHandler this handler closes no progress dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

final class EntrustPageHandler extends ResponseHandler {
    final WinnerTradeEntrustPage page;

    EntrustPageHandler(WinnerTradeEntrustPage page) {
        this.page = page;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onMessageReceived(Message message) {
        ResponseMessage responseMessage;
        // Null messages, and payloads that are not a ResponseMessage, are ignored.
        if (message != null && message.obj != null && ((message.obj instanceof ResponseMessage))) {
            responseMessage = ResponseMessage.class.cast(message.obj);
            page.queryTradeResult(responseMessage);
        }
    }
}
