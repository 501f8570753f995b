/*
 * Forwards balance responses to HKSzBalanceView. A response with function id 527 is parsed as
 * RealtimeQuoteData and handed to the view's static deliverBalance; any other id, or a null
 * message object, is dropped. handleResult shows the response's message, and onComplete does
 * nothing.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.indicator.RealtimeQuoteData;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

final class HKSzBalanceMessageHandler extends ResponseHandler {
    final HKSzBalanceView balanceView;

    HKSzBalanceMessageHandler(HKSzBalanceView hKSzBalanceView) {
        this.balanceView = hKSzBalanceView;
    }

    @Override // com.wellebex.winner.tools.ResponseHandler
    public final void handleResult(ResponseMessage responseMessage) {
        StringUtils.showMessage(responseMessage.getMessage());
    }

    @Override // com.wellebex.winner.tools.ResponseHandler
    public final void onComplete() {
    }

    @Override // com.wellebex.winner.tools.ResponseHandler
    public final void onMessageReceived(Message message) {
        if (message.obj == null) {
            return;
        }
        ResponseMessage responseMessage = (ResponseMessage) message.obj;
        if (responseMessage.getFunctionId() != 527) {
            return;
        }
        // A new RealtimeQuoteData is built from the body on every response and passed to
        // deliverBalance together with the view.
        HKSzBalanceView.deliverBalance(this.balanceView, new RealtimeQuoteData(responseMessage.getBody()));
    }
}
