/*
 * Stores fund quote responses for FundsMainView and then schedules a UI update. Responses with
 * function id 5009 are parsed into quote list data. The data is filed in quoteMap under one of
 * five category keys, picked by matching the serial against the view's five request ids. A
 * FundsUpdateRunnable is then posted through this handler.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

final class FundsMessageHandler extends ResponseHandler {
    final FundsMainView mainView;

    FundsMessageHandler(FundsMainView fundsMainView) {
        this.mainView = fundsMainView;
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
        // Here the message's obj is checked rather than the message itself; a null obj returns
        // before any parsing.
        if (message.obj == null) {
            return;
        }
        ResponseMessage responseMessage = (ResponseMessage) message.obj;
        if (responseMessage.getFunctionId() != 5009) {
            return;
        }
        // The body is parsed before the serial is matched, so the data is built even when no
        // request id matches and it is then discarded.
        com.wellebex.a.c.a.a.indicator.ResponseMessage quoteListData = new com.wellebex.a.c.a.a.indicator.ResponseMessage(responseMessage.getBody());
        if (this.mainView.trendRequestId == responseMessage.getSerial()) {
            this.mainView.quoteMap.put("上证ETF", quoteListData);
        } else if (this.mainView.cashFlowRequestId == responseMessage.getSerial()) {
            this.mainView.quoteMap.put("深证ETF", quoteListData);
        } else if (this.mainView.sectorRequestId == responseMessage.getSerial()) {
            this.mainView.quoteMap.put("LOF基金", quoteListData);
        } else if (this.mainView.rankRequestId == responseMessage.getSerial()) {
            this.mainView.quoteMap.put("上证基金", quoteListData);
        } else if (this.mainView.capitalRequestId == responseMessage.getSerial()) {
            this.mainView.quoteMap.put("深证基金", quoteListData);
        }
        // The update is posted after every 5009 response, including one whose serial matched none
        // of the five ids and left quoteMap unchanged.
        post(new FundsUpdateRunnable(this));
    }
}
