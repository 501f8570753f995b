/*
 * Holds the four TextViews of one stock row, so StockListAdapter finds them once per inflated view
 * and reuses them through the view tag.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.widget.TextView;

final class StockItemHolder {

	StockItemHolder(StockDetailActivity stockdetailactivity) {
		activity = stockdetailactivity;
	}

	TextView nameText;
	TextView codeText;
	TextView priceText;
	TextView percentText;
	final StockDetailActivity activity;
}
