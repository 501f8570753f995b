package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.tools.RefreshListener;

/**
 * After a convertible-bond swap or put-back order the form is cleared for the next one.
 */
final class DebtSwapCallback implements RefreshListener {
	final DebtSwapRequrchaseActivity activity;

	DebtSwapCallback(DebtSwapRequrchaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		activity.dismissProgressDialog();
		activity.resetStock(true);
	}
}
