/*
 * Posted by FundSplitHandler after a single-row lookup; writes structuredFundInfo.isSpecialType()
 * into the fund name box on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

final class FundSplitNameUpdateRunnable implements Runnable {
    final FundSplitHandler handler;

    FundSplitNameUpdateRunnable(FundSplitHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        this.handler.activity.fundNameEdit.setText(this.handler.activity.structuredFundInfo.isSpecialType());
    }
}
