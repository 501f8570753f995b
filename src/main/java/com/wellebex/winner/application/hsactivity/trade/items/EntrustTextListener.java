/*
 * Forwards text changes from a code field to the entrust view. The listener instance is itself the
 * key that finds its EditText in the view's map, and nothing happens while that map is null or
 * empty.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.widget.EditText;

import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;

final class EntrustTextListener implements QueryResultListener {

	final TradeEntrustMainView view;

	EntrustTextListener(TradeEntrustMainView f) {
		this.view = f;
	}

	@Override
	public final void onTextChanged(CharSequence txt) {
		if (view.editTextMap == null) {
			return;
		} else if (view.editTextMap.size() == 0) {
			return;
		}
		EditText tv = view.editTextMap.get(this);
		view.onTradeCodeChanged(tv, txt);
	}
}
