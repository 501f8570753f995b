/*
 * Hands the response currently stored in its EntrustResultHandler to that handler's owner through
 * handleResponse.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

final class EntrustResultRunnable implements Runnable {
    final EntrustResultHandler handler;

    EntrustResultRunnable(EntrustResultHandler h) {
        this.handler = h;
    }

    @Override
    public void run() {
        handler.owner.handleResponse(handler.response);
    }
}
