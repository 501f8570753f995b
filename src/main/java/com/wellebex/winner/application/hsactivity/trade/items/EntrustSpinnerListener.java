package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;
import android.widget.AdapterView;

/**
 * Shared selection listener of the entrust view's spinners; the choice goes to onItemSelected.
 */
final class EntrustSpinnerListener implements AdapterView.OnItemSelectedListener {
	final TradeEntrustMainView view;

	EntrustSpinnerListener(TradeEntrustMainView view) {
		this.view = view;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		view.onItemSelected(parent, position);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
