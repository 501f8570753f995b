package com.wellebex.winner.application.hsactivity.trade.loffund;

import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;

/**
 * Fund code input watcher: every change of the code text goes to onStockCodeChanged, which looks
 * the fund up once six characters are entered.
 */
final class QueryProgressListener implements QueryResultListener {
	final LofFundBaseActivity activity;

	QueryProgressListener(LofFundBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTextChanged(CharSequence text) {
		activity.onStockCodeChanged(text);
	}
}
