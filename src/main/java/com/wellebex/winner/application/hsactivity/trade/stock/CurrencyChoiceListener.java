package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.application.widget.TabSelectListener;
import com.wellebex.winner.trades.R;

final class CurrencyChoiceListener implements TabSelectListener {
	CurrencyChoiceListener(final STMoneyActivity stmoneyactivity) {
		profi_activity = stmoneyactivity;
	}

	@Override
	public final void onTabSelected(int i) {
		// Tab ids are string resource ids mapped to money types 0, 1 and 2. Any other tab does
		// nothing.
		if (i == R.string.mt_RenMinBi) {
			profi_activity.resetDataByMoneyType(0);
			return;
		} else if (i == R.string.mt_MeiYuan) {
			profi_activity.resetDataByMoneyType(1);
			return;
		} else if (i == R.string.mt_GangBi) {
			profi_activity.resetDataByMoneyType(2);
			return;
		} else {
			return;
		}
	}

	final STMoneyActivity profi_activity;
}
