/*
 * Runnable that calls fillProductInfo with the activity's own productInfo, reading that field when
 * it runs rather than when it is built.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

final class OtcDelayedRefreshTask implements Runnable {
    final AbstractOtcActivity host;

    OtcDelayedRefreshTask(AbstractOtcActivity activity) {
        this.host = activity;
    }

    @Override
    public void run() {
        this.host.fillProductInfo(this.host.productInfo);
    }
}
