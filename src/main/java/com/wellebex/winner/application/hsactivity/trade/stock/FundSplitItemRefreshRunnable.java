/*
 * After a drop-down pick, selects the shareholder for the stored shareholderAccount, then queries
 * the available amount, both on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

final class FundSplitItemRefreshRunnable implements Runnable {
    final FundSplitItemClickListener listener;

    FundSplitItemRefreshRunnable(FundSplitItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.activity.selectShareholder(this.listener.activity.shareholderAccount);
        FundSplitActivity.queryAvailableAmount(this.listener.activity);
    }
}
