package com.wellebex.winner.application.hsactivity.trade.etf;

import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;

/**
 * Every change of the typed ETF code goes to CodeStateActivity.queryCode.
 */
final class CodeStateCodeListener implements QueryResultListener {
	final CodeStateActivity activity;

	CodeStateCodeListener(CodeStateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTextChanged(CharSequence text) {
		activity.queryCode(text);
	}
}
