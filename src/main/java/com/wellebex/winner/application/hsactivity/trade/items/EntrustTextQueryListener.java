package com.wellebex.winner.application.hsactivity.trade.items;

import android.widget.EditText;

import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;

/**
 * Text watcher callback of one watched field: the field is found again through the view's
 * editTextMap and the accepted text goes to onTradeCodeChanged.
 */
final class EntrustTextQueryListener implements QueryResultListener {
	final TradeEntrustMainView view;

	EntrustTextQueryListener(TradeEntrustMainView view) {
		this.view = view;
	}

	@Override
	public final void onTextChanged(CharSequence text) {
		if (view.editTextMap == null) {
			return;
		}
		EditText editText = view.editTextMap.get(this);
		if (editText != null) {
			view.onTradeCodeChanged(editText, text);
		}
	}
}
