package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.tools.RefreshListener;

final class ETFRefreshListener implements RefreshListener {
	final TradeETFAbstractView view;
	
	ETFRefreshListener(TradeETFAbstractView outer) {
		view = outer;
	}

	@Override
	public final void onRefresh() {
		// The shareholder accounts have arrived: the spinner is loaded again.
		TradeETFAbstractView.reloadAccounts(view);
	}	
}
