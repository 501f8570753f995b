/*
 * Maps a currency tab, identified by its string resource id, to a money-type index for
 * STMoneyActivity.selectMoneyType: mt_RenMinBi gives 0, mt_MeiYuan 1 and mt_GangBi 2.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.application.widget.TabSelectListener;
import com.wellebex.winner.trades.R;

final class CurrencyChoiceListener implements TabSelectListener {
	CurrencyChoiceListener(final STMoneyActivity stmoneyactivity) {
		profi_activity = stmoneyactivity;
	}

	@Override
	public final void onTabSelected(int i) {
		if (i == R.string.mt_RenMinBi) {
			STMoneyActivity.selectMoneyType(profi_activity, 0);
			return;
		} else if (i == R.string.mt_MeiYuan) {
			STMoneyActivity.selectMoneyType(profi_activity, 1);
			return;
		} else if (i == R.string.mt_GangBi) {
			STMoneyActivity.selectMoneyType(profi_activity, 2);
			return;
		} else {
			// Any other tab id is ignored and no money type is selected.
			return;
		}
	}

	final STMoneyActivity profi_activity;
}
