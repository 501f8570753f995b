/*
 * Writes the splittable amount, which FundSplitHandler parses from a function id 7610 reply, into
 * the available-amount box on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

final class FundSplitStatusRunnable implements Runnable {
    final FundSplitHandler handler;
    final String text;

    FundSplitStatusRunnable(FundSplitHandler handler, String text) {
        this.handler = handler;
        this.text = text;
    }

    @Override
    public final void run() {
        this.handler.activity.availableAmountEdit.setText(this.text);
    }
}
