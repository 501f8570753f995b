package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import com.wellebex.sdk.common.net.message.ResponseMessage;

/**
 * Runs one reply of the OTC order screens on the UI thread.
 */
final class OtcResponseRunnable implements Runnable {
    final OtcActivityHandler handler;
    final ResponseMessage response;

    OtcResponseRunnable(OtcActivityHandler handler, ResponseMessage response) {
        this.handler = handler;
        this.response = response;
    }

    @Override
    public void run() {
        handler.activity.handleResponse(response);
    }
}
