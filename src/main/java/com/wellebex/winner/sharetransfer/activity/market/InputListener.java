/*
 * Adapts FivePriceListener clicks to the fragment: a clicked price goes to showMessage, while the
 * volume argument is not used.
 */
package com.wellebex.winner.sharetransfer.activity.market;

import com.wellebex.winner.application.hsactivity.trade.base.items.FivePriceListener;

final class InputListener implements FivePriceListener {

	final MarketEntrustFragment activity;

	InputListener(MarketEntrustFragment marketEntrustActivity) {
		this.activity = marketEntrustActivity;
	}

	@Override
	public final void onPriceClick(String price, int volume) {
		this.activity.showMessage(price);
	}
}
