package com.wellebex.winner.trade.views;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards stock account changes to the view's callback, if set: the amount that may be traded is
 * asked for again with the price shown (the chosen stock stays).
 */
final class EntrustItemSelectedListener implements AdapterView.OnItemSelectedListener {

	final HsTradeNormalEntrustView view;

	EntrustItemSelectedListener(HsTradeNormalEntrustView view) {
		this.view = view;
	}

	@Override
	public final void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
		if (view.callback != null) {
			view.callback.onCodeChanged(view.getPrice());
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> paramAdapterView) {
	}
}
