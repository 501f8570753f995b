package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;

/**
 * Shows the product detail reply (risk level, subscription window, product term) on the UI
 * thread.
 */
final class PriceRequest implements Runnable {
    final TransctionDetailHandler handler;
    final MultiRecordResponse response;

    PriceRequest(TransctionDetailHandler handler, MultiRecordResponse response) {
        this.handler = handler;
        this.response = response;
    }

    @Override
    public void run() {
        OtcTransctionDetailActivity.showProductDetail(handler.activity, response);
    }
}
