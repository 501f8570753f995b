/*
 * Runs on the UI thread after a drop-down pick and writes the value of fundInfo.isSpecialType()
 * into the fund name box.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

final class FundMergeItemNameRunnable implements Runnable {
    final FundMergeItemClickListener listener;

    FundMergeItemNameRunnable(FundMergeItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.activity.fundNameEdit.setText(this.listener.activity.fundInfo.isSpecialType());
    }
}
