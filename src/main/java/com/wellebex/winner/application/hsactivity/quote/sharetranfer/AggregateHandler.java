/*
 * Turns network replies for InfoListLoader into pages. A successful reply to function 567 has its
 * body converted to JSON, parsed into IssueStockListResponse with the loader's Gson, and passed to
 * onPageLoaded. A failed 567 reply passes null instead, and replies with other function ids are
 * ignored.
 */
package com.wellebex.winner.application.hsactivity.quote.sharetranfer;

import android.os.Message;

import com.wellebex.market.protocol.stock.StockQueryRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

final class AggregateHandler extends ResponseHandler {
    final InfoListLoader owner;

    AggregateHandler(InfoListLoader loader) {
        this.owner = loader;
    }

    @Override
    public final void onMessageReceived(Message message) {
        String jsonBody;
        ResponseMessage responseMessage = (ResponseMessage) message.obj;
        // Either test alone counts as success: an empty error text, or error number "0" even when
        // some error text is present.
        if ("".equals(responseMessage.getErrorInfo()) || "0".equals(responseMessage.getErrorNo())) {
            if (567 == responseMessage.getFunctionId()) {
                // With a null token this drops every pending callback and message on the loader's
                // handler before the page is delivered.
                owner.handler.removeCallbacksAndMessages(null);
                jsonBody = new StockQueryRequest(responseMessage.getBody()).toJson();
                IssueStockListResponse query = owner.gson.fromJson(jsonBody, IssueStockListResponse.class);
                owner.onPageLoaded(query);
            }
        } else if (567 == responseMessage.getFunctionId()) {
            // A failed 567 reply resets the loader so it can request again, and sends a refresh
            // that was asked for while it was pending.
            owner.onPageLoaded(null);
        }
    }

    @Override
    public final void onComplete() {
    }
}
