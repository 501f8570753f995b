/*
 * Sets the owner's price through setFormattedPrice with the stored text, then moves focus to the
 * amount field, in that order.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

final class SetTextFocusRunnable implements Runnable {
    final TradeNormalEntrustView owner;
    final String text;

    SetTextFocusRunnable(TradeNormalEntrustView v, String t) {
        this.owner = v;
        this.text = t;
    }

    @Override
    public void run() {
        owner.setFormattedPrice(text);
        owner.amountEdit.requestFocus();
    }
}
