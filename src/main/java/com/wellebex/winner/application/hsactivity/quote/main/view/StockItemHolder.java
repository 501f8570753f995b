package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.widget.TextView;

/**
 * Row view holder of a ranking row in MainQuoteExpandList, kept in the row's tag so recycled
 * rows skip findViewById.
 */
final class StockItemHolder {

	StockItemHolder(MainQuoteExpandList list) {
		this.list = list;
	}

	TextView nameView;
	TextView codeView;
	TextView priceView;
	TextView percentView;
	final MainQuoteExpandList list;
}
