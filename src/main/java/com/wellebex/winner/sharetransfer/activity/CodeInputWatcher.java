/*
 * Reacts to typing in the stock code box. Partial input starts a code query. The suggestion list
 * is hidden when a price update is running or the text equals the selected stock's name.
 */
package com.wellebex.winner.sharetransfer.activity;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;

final class CodeInputWatcher implements QueryResultListener {
	final ProtocolEachBuyActivity activity;
	CodeInputWatcher(ProtocolEachBuyActivity activity) {
		super();
		this.activity = activity;
	}


	@Override
	public final void onTextChanged(CharSequence text) {
		// A pending flag swallows exactly one change and is reset here.
		if (activity.optionFlag) {
			activity.optionFlag = false;
			return;
		}
		if (!activity.isUpdatingPrice && (activity.selectedStock == null || activity.selectedStock.getProductName().equals(text.toString()) == false)) {
			if (text.toString().trim().length() > 6) return;
			// A full six-character code hides the drop-down and clears earlier inputs and the
			// exchange type before the query runs. Shorter input keeps a list a quarter of the
			// screen high.
			if (text.length() == 6) {
				activity.stockCodeEdit.setAdapter(null);
				activity.stockCodeEdit.setDropDownHeight(0);
				activity.clearInputs(false);
				activity.exchangeType = "";
			} else activity.stockCodeEdit.setDropDownHeight(WinnerApplication2.screenHeight / 4);
			if (text.length() > 0) {
				activity.selectedStock = null;
				activity.queryStockCode(text);
			} else activity.clearInputs(false);
		} else {
			activity.stockCodeEdit.setAdapter(null);
			activity.stockCodeEdit.setDropDownHeight(0);
		}
	}

}
