package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;
import android.widget.AdapterView;

/**
 * Shareholder account spinner of the ETF views: a new account shows its available funds again
 * (in the views that set a balance line).
 */
final class AccountSpinnerListener implements AdapterView.OnItemSelectedListener {
	final TradeETFAbstractView view;

	AccountSpinnerListener(TradeETFAbstractView view) {
		this.view = view;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		view.refreshBalance();
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
