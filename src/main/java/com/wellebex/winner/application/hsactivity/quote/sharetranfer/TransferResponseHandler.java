package com.wellebex.winner.application.hsactivity.quote.sharetranfer;

import android.os.Message;

import com.wellebex.market.protocol.stock.PagedRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

/**
 * Routes replies to request 568 to TransferPresenterImpl. Other function ids are ignored.
 */
final class TransferResponseHandler extends ResponseHandler {
    final TransferPresenterImpl owner;

    TransferResponseHandler(TransferPresenterImpl transferPresenterImpl) {
        this.owner = transferPresenterImpl;
    }

    @Override
    public final void onMessageReceived(Message msg) {
        ResponseMessage responseMessage = (ResponseMessage) msg.obj;
        String errorInfo = responseMessage.getErrorInfo();
        // A reply counts as success when the error info is empty or the error number is "0".
        if ("".equals(errorInfo) || "0".equals(responseMessage.getErrorNo())) {
            if (568 == responseMessage.getFunctionId()) {
                // Removes every pending callback on the presenter's handler, including the
                // timeout, before parsing.
                this.owner.timeoutHandler.removeCallbacksAndMessages(null);
                String json = new PagedRequest(responseMessage.getBody()).toJson();
                AgmtDetailListResponse agmtDetailListResponse = this.owner.gson.fromJson(json, AgmtDetailListResponse.class);
                TransferPresenterImpl.handleListResponse(this.owner, agmtDetailListResponse);
            }
        } else if (568 == responseMessage.getFunctionId()) {
            // A failed reply returns to idle so the next scroll or refresh can send again, and
            // sends a refresh that was asked for while it was pending. The timeout is left pending.
            TransferPresenterImpl.handleListResponse(this.owner, null);
        }
    }

    @Override
    public final void onComplete() {
    }
}
