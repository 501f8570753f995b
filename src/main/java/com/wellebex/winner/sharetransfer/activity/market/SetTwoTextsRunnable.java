/*
 * Updates two labels in one step when run: the first constructor string goes to upPriceView and
 * the second to downPriceView.
 */
package com.wellebex.winner.sharetransfer.activity.market;

final class SetTwoTextsRunnable implements Runnable {
	final String firstText;
	final String secondText;
	final MarketEntrustFragment activity;

    SetTwoTextsRunnable(MarketEntrustFragment activity, String s1, String s2) {
        this.activity = activity;
        this.firstText = s1;
        this.secondText = s2;
    }

    @Override
    public final void run() {
        this.activity.upPriceView.setText(this.firstText);
        this.activity.downPriceView.setText(this.secondText);
    }
}
