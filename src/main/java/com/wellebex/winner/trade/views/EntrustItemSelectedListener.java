package com.wellebex.winner.trade.views;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards spinner selection changes to the view's callback, if set.
 */
final class EntrustItemSelectedListener implements AdapterView.OnItemSelectedListener {

	final HsTradeNormalEntrustView view;

	EntrustItemSelectedListener(HsTradeNormalEntrustView view) {
		this.view = view;
	}

	@Override
	public final void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
		if (view.callback != null) {
			view.callback.onDropDownHidden();
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> paramAdapterView) {
	}
}
