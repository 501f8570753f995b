/*
 * Shows the stock select icon while the watched view has focus and a stock is selected, and hides
 * it when focus leaves.
 */
package com.wellebex.winner.sharetransfer.activity;

import android.view.View;

final class FocusVisibilityListener implements View.OnFocusChangeListener {

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			// Gaining focus with no stock selected leaves the icon as it was.
			if (activity.selectedStock == null) return;
			activity.stockSelectIcon.setVisibility(View.VISIBLE);
		} else activity.stockSelectIcon.setVisibility(View.GONE);
	}

	final ProtocolEachBuyActivity activity;
	FocusVisibilityListener(ProtocolEachBuyActivity activity) {
		super();
		this.activity = activity;
	}
}
