/*
 * Reacts to edits of the search text. Empty text resets the search, other text goes to the
 * layout's search listener, and the clear button is refreshed afterwards.
 */
package com.wellebex.winner.trade.views;

import android.text.TextUtils;

import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;

final class CodeSearchTextListener implements QueryResultListener {

	final HsTradeCodeSearchLayout layout;

	CodeSearchTextListener(HsTradeCodeSearchLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onTextChanged(CharSequence paramCharSequence) {
		// Text longer than maxLength after trimming is dropped entirely, and the clear button is
		// not updated for it.
		if (paramCharSequence.toString().trim().length() > layout.maxLength) {
			return;
		}

		if (TextUtils.isEmpty(paramCharSequence)) {
			layout.resetSearch(false);
		} else if (layout.searchListener != null) {
			layout.searchListener.onTextChanged(paramCharSequence.toString());
		}

		layout.updateClearButton();
	}

}
