/*
 * Routes each network reply back to the withdraw page: onMessageReceived casts the message object
 * to a ResponseMessage and calls handleResult, and onComplete does nothing.
 */
package com.wellebex.winner.trade.query.withdraw;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

final class WithdrawHandler extends ResponseHandler {
    final TradeWithdrawPage page;

    WithdrawHandler(TradeWithdrawPage self) {
        page = self;
    }

    @Override
    public final void onMessageReceived(Message msg) {
        final ResponseMessage responseMessage = (ResponseMessage) msg.obj;
        page.handleResult(responseMessage);
    }

    @Override
    public final void onComplete() {
    }
}
