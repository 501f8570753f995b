package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import com.wellebex.sdk.common.net.message.ResponseMessage;

/**
 * Runs one reply of the transfer-zone buy screens on the UI thread.
 */
final class OtcTransResultTask implements Runnable {
    final OtcTransHandler handler;
    final ResponseMessage response;

    OtcTransResultTask(OtcTransHandler handler, ResponseMessage response) {
        this.handler = handler;
        this.response = response;
    }

    @Override
    public void run() {
        handler.host.handleResponse(response);
    }
}
