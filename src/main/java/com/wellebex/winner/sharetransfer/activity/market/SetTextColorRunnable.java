/*
 * When run, puts the stored text into the fragment's newPriceView and colors it.
 */
package com.wellebex.winner.sharetransfer.activity.market;

final class SetTextColorRunnable implements Runnable {
	final int color;
	final MarketEntrustFragment activity;
	final String text;

    SetTextColorRunnable(MarketEntrustFragment activity, String text, int color) {
        this.activity = activity;
        this.text = text;
        this.color = color;
    }

    @Override
    public final void run() {
        this.activity.newPriceView.setText(this.text);
        // color is a color resource id, resolved through getResources().getColor each time the
        // task runs rather than at construction.
        this.activity.newPriceView.setTextColor(this.activity.getResources().getColor(this.color));
    }
}
