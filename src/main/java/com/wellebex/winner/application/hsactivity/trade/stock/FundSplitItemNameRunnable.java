/*
 * Runs on the UI thread after a drop-down pick and writes structuredFundInfo.isSpecialType() into
 * the fund name box.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

final class FundSplitItemNameRunnable implements Runnable {
    final FundSplitItemClickListener listener;

    FundSplitItemNameRunnable(FundSplitItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.activity.fundNameEdit.setText(this.listener.activity.structuredFundInfo.isSpecialType());
    }
}
