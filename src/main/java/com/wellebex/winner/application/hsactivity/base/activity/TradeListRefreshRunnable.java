/*
 * Runnable that, when run, sets canShowPageToast on the trade list activity to true.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

final class TradeListRefreshRunnable implements Runnable {
    final AbstractTradeListActivity activity;

    TradeListRefreshRunnable(AbstractTradeListActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        this.activity.canShowPageToast = true;
    }
}
