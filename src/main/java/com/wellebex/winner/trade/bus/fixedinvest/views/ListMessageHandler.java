/*
 * Passes each reply to the owning list page: the message's obj is cast to ResponseMessage and
 * handed to handleResponse, and completion is ignored.
 */
package com.wellebex.winner.trade.bus.fixedinvest.views;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

final class ListMessageHandler extends ResponseHandler {
    final FundFixedListView view;

    ListMessageHandler(FundFixedListView listView) {
        view = listView;
    }

    public final void onMessageReceived(Message message) {
        ResponseMessage response = (ResponseMessage) message.obj;
        view.handleResponse(response);
    }

    public final void onComplete() {
    }
}
