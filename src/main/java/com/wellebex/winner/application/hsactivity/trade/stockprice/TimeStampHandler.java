/*
 * Handles the trade-connection reply to the timestamp request that StockPriceRequest sends when no
 * time URL is configured. Only a reply with system number 104 and function 203 is acted on. Its
 * timestamp text is parsed to a long, stored in the shared params as "timeStamp", and
 * TimeStampReadyTask is posted on this same handler after 100 ms.
 */
package com.wellebex.winner.application.hsactivity.trade.stockprice;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.request.TimeStampRequest;
import com.wellebex.winner.json.JsonException;
import com.wellebex.winner.tools.ResponseHandler;

final class TimeStampHandler extends ResponseHandler {

    final StockPriceRequest requester;

    TimeStampHandler(StockPriceRequest requester) {
        this.requester = requester;
    }

    @Override
    public final void onMessageReceived(Message message) {
        // Expects message.obj to hold a ResponseMessage.
        ResponseMessage response = (ResponseMessage) message.obj;
        int type = response.getSystemNo();
        int function_id = response.getFunctionId();
        if (type == 104 && function_id == 203) {
            String nanoseconds = new TimeStampRequest(response.getData()).getTimeStamp();
            // Text that is not a decimal integer makes parseLong throw; the try below catches only
            // JsonException.
            Long timeStamp = Long.parseLong(nanoseconds);
            try {
                requester.params.put("timeStamp", timeStamp);
            } catch (JsonException e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            }
            // requester.handler is this handler instance, so the ready task runs on its thread.
            requester.handler.postDelayed( new TimeStampReadyTask(requester), 100L );
        }
    }

    @Override
    public final void onComplete() {

    }
}
