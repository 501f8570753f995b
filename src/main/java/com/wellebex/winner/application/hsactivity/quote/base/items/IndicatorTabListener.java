/*
 * Passes each tab selection to KlineSettingsView.applyIndicator, which treats the index as
 * one-based.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import com.wellebex.winner.application.widget.IndexSelectListener;

final class IndicatorTabListener implements IndexSelectListener {

	final KlineSettingsView owner;

	IndicatorTabListener(KlineSettingsView klineSettingsView) {
		owner = klineSettingsView;
	}

	@Override
	public final void onIndexSelected(int index) {
		owner.applyIndicator(index);
	}
}
