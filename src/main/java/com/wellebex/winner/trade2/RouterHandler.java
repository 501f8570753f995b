/*
 * Receives network responses meant for the shared TradeRouter, casts each message payload to a
 * ResponseMessage and posts it to this handler as a RouterResponseTask, which does the routing
 * work; completion is ignored.
 */
package com.wellebex.winner.trade2;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

final class RouterHandler extends ResponseHandler {

    final TradeRouter router;

    RouterHandler(TradeRouter router) {
        this.router = router;
    }

    @Override
    public final void onMessageReceived(Message message) {
        ResponseMessage response = (ResponseMessage) message.obj;
        post(new RouterResponseTask(this, response));
    }

    @Override
    public final void onComplete() {
    }
}
