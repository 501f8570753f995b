package com.wellebex.winner.trade.bus.stock;

import com.wellebex.winner.trade.views.listview.ListItemClickListener;

/**
 * Row menu of the holdings list: the chosen entry (buy, sell, detail, quote) is run on the tapped
 * row. A tap on the row itself only opens its menu, which the list does by itself.
 */
final class HoldItemClickListener implements ListItemClickListener {
	final TradeStockHoldPage page;

	HoldItemClickListener(TradeStockHoldPage page) {
		this.page = page;
	}

	@Override
	public final void onItemClick(int position) {
	}

	@Override
	public final void onSubItemClick(int position, int index) {
		page.onRowAction(position, index);
	}
}
