/*
 * Runnable that hands one response's bytes and request type to TradeAbstractListActivity when it
 * runs, so it can be posted for later execution. All three fields are fixed at construction.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

final class TradeListRunnable implements Runnable {
    final TradeAbstractListActivity activity;
    final int requestType;
    final byte[] data;

    TradeListRunnable(TradeAbstractListActivity activity, int requestType, byte[] data) {
        this.activity = activity;
        this.requestType = requestType;
        this.data = data;
    }

    @Override
    public final void run() {
        // The type equal to activity.currentIndex and type 28903 go to handleRawResponse; all other
        // types go to onResponseBytes.
        if (requestType == activity.currentIndex) {
            activity.handleRawResponse(data, requestType);
        } else if (requestType == 28903) {
            activity.handleRawResponse(data, requestType);
        } else {
            activity.onResponseBytes(data, requestType);
        }
    }
}
