/*
 * Routes network responses for an AbstractTradePage back into the page. It closes the page's
 * progress dialog both when a request completes and when a message arrives, so either event is
 * enough to clear it. Error results are offered first to the page's handleErrorResponse.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

final class AbstractTradePageHandler extends ResponseHandler {
    final AbstractTradePage page;

    AbstractTradePageHandler(AbstractTradePage page) {
        this.page = page;
    }

    // The page may handle the result itself; otherwise the default display is used
    @Override
    protected final void showResultMessage(ResponseMessage responseMessage) {
        if (!page.handleErrorResponse(responseMessage)) {
            super.showResultMessage(responseMessage);
        }
    }

    @Override
    public final void onComplete() {
        page.dismissProgressDialog();
    }

    @Override
    public final void onMessageReceived(Message message) {
        ResponseMessage responseMessage;
        page.dismissProgressDialog();
        // Messages without a ResponseMessage payload are dropped, but the progress dialog has
        // already been dismissed by then.
        if (message != null && message.obj != null && (message.obj instanceof ResponseMessage)) {
            responseMessage = ResponseMessage.class.cast(message.obj);
            page.handleResponse(responseMessage);
        }
    }
}
