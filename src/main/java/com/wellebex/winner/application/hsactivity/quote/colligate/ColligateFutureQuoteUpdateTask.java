/*
 * Writes the upper and lower limit prices from a future-style quote packet into the detail view,
 * once the packet selects the holding's product. Both values are divided by the product's price
 * unit and shown with fixed colours.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StringUtils;

final class ColligateFutureQuoteUpdateTask implements Runnable {
	final ColligateFutureDetailDownView view;
	final StockQuote quote;
	final Holding stock;

	ColligateFutureQuoteUpdateTask(final ColligateFutureDetailDownView view,
			final StockQuote quote, final Holding stock) {
		this.view = view;
		this.quote = quote;
		this.stock = stock;
	}

	public final void run() {
		// Without a matching key in the packet, the limit views keep their previous text.
		if (this.quote.selectKey(this.stock.getProduct())) {
			SecurityInfoTable.formatFor(this.stock.getProduct());
			// The price unit is stored on the view as currentPrice and used as the divisor for
			// both limit values below.
			this.view.currentPrice = StringUtils.getPriceUnit(this.stock.getProduct());
			final String s = SecurityInfoTable.formatFor(this.stock.getProduct()).format(
					this.quote.getDecimalPlaces()
							/ view.currentPrice);
			final String text2 = SecurityInfoTable.formatFor(this.stock.getProduct()).format(
					this.quote.getStatus()
							/ view.currentPrice);
			this.view.dailyLimitView.setText(s);
			this.view.dailyLimitView.setTextColor(0xFFF24957);
			this.view.limitDownView.setText(text2);
			this.view.limitDownView.setTextColor(0xFF07A75A);
		}
	}
}
