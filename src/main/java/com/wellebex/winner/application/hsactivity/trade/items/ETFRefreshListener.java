package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.tools.RefreshListener;

final class ETFRefreshListener implements RefreshListener {
	final TradeETFAbstractView view;
	
	ETFRefreshListener(TradeETFAbstractView outer) {
		view = outer;
	}

	@Override
	public final void onRefresh() {
		// Ignored while a load is running. The query starts before the views are updated.
		if(view.loading) return;
		TradeETFAbstractView.startQuery(view);
		TradeETFAbstractView.updateViews(view);
	}	
}
