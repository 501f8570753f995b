/*
 * Forwards any click to the fragment's submitOrder; the clicked view itself is never inspected.
 */
package com.wellebex.winner.sharetransfer.activity.market;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {

	final MarketEntrustFragment activity;

	RefreshClickListener(MarketEntrustFragment marketEntrustActivity) {
		this.activity = marketEntrustActivity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.submitOrder();
	}
}
