package com.wellebex.winner.trade.bus.stock;

import com.wellebex.winner.application.hsactivity.trade.base.support.RefreshCallback;

final class DebtSwapRefreshCallback implements RefreshCallback {
	final DebtSwapPage page;

	DebtSwapRefreshCallback(DebtSwapPage debtSwapPage) {
		page = debtSwapPage;
	}

	/**
	 * A refresh resets the stock state with requested set to true.
	 */
	@Override
	public final void onRefresh() {
		page.resetStockState(true);
	}
}
