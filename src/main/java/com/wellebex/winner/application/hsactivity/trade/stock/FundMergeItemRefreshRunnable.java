/*
 * After a drop-down pick, selects the shareholder account matching the stored userToken on the UI
 * thread, then starts the fund info query, in that order.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

final class FundMergeItemRefreshRunnable implements Runnable {
    final FundMergeItemClickListener listener;

    FundMergeItemRefreshRunnable(FundMergeItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.activity.selectShareholder(this.listener.activity.userToken);
        FundMergeActivity.queryFundInfo(this.listener.activity);
    }
}
