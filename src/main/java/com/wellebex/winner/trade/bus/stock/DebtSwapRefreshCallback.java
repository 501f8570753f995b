/*
 * Refresh listener that calls resetStockState(true) on its debt swap page whenever a refresh
 * fires.
 */
package com.wellebex.winner.trade.bus.stock;

import com.wellebex.winner.tools.RefreshListener;

final class DebtSwapRefreshCallback implements RefreshListener {
	final DebtSwapPage page;

	DebtSwapRefreshCallback(DebtSwapPage debtSwapPage) {
		page = debtSwapPage;
	}

	@Override
	public final void onRefresh() {
		page.resetStockState(true);
	}
}
