package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;

/**
 * Shows the product name and current net value from the product reply.
 */
final class NavDetailResultRunnable implements Runnable {
    final NavDetailHandler handler;
    final MultiRecordResponse response;

    NavDetailResultRunnable(NavDetailHandler handler, MultiRecordResponse response) {
        this.handler = handler;
        this.response = response;
    }

    @Override
    public void run() {
        OtcTransactionTransferNavDetailActivity.updateNavInfo(handler.activity, response);
    }
}
