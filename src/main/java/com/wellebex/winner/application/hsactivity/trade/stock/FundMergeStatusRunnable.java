/*
 * Writes the mergeable amount, which FundMergeHandler parses from a function id 7610 reply, into
 * the available-amount box on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

final class FundMergeStatusRunnable implements Runnable {
    final FundMergeHandler handler;
    final String text;

    FundMergeStatusRunnable(FundMergeHandler handler, String text) {
        this.handler = handler;
        this.text = text;
    }

    @Override
    public final void run() {
        this.handler.activity.availableAmountEdit.setText(this.text);
    }
}
