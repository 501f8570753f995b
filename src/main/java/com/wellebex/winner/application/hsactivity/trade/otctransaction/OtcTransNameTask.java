/*
 * Runnable that shows the product name from the prod_name field of AbstractOtcTransActivity's
 * productInfo, read when it runs.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

final class OtcTransNameTask implements Runnable {
    final AbstractOtcTransActivity host;

    OtcTransNameTask(AbstractOtcTransActivity activity) {
        this.host = activity;
    }

    @Override
    public void run() {
        this.host.setProductName(this.host.productInfo.getString("prod_name"));
    }
}
