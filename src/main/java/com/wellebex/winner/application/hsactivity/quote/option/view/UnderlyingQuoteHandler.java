package com.wellebex.winner.application.hsactivity.quote.option.view;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

/**
 * Hands the ranking answers (5009) of QuoteOptionObjectView's requests back to it.
 */
final class UnderlyingQuoteHandler extends ResponseHandler {
    final QuoteOptionObjectView view;

    UnderlyingQuoteHandler(QuoteOptionObjectView view) {
        this.view = view;
    }

    @Override // com.wellebex.winner.tools.ResponseHandler
    public final void onComplete() {
    }

    @Override // com.wellebex.winner.tools.ResponseHandler
    public final void onMessageReceived(Message msg) {
        ResponseMessage resp = (ResponseMessage) msg.obj;
        if (resp.getFunctionId() == 5009 || resp.getFunctionId() == 9105) {
            view.answered(new com.wellebex.a.c.a.a.indicator.ResponseMessage(resp.getBody()));
        }
    }
}
