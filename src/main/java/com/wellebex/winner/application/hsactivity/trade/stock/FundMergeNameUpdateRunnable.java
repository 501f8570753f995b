/*
 * Posted by FundMergeHandler after a single-row code lookup; writes fundInfo.isSpecialType() into
 * the fund name box on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

final class FundMergeNameUpdateRunnable implements Runnable {
    final FundMergeHandler handler;

    FundMergeNameUpdateRunnable(FundMergeHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        this.handler.activity.fundNameEdit.setText(this.handler.activity.fundInfo.isSpecialType());
    }
}
