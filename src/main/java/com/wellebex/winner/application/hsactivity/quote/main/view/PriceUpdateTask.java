/*
 * Runnable that the quote message handler posts to write statistics into the stock view. Index
 * products get their change ratio, rounded to two decimals, in moneyView and "--" as the turnover
 * ratio. Other products get the spread ratio derived from the view's totalAmount.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.winner.tools.StringUtils;

final class PriceUpdateTask implements Runnable {
	final QuoteObjectMessageHandler handler;
	final QuoteStatistics quote;

	PriceUpdateTask(QuoteObjectMessageHandler handler,
			QuoteStatistics quote) {
		this.handler = handler;
		this.quote = quote;
	}

	@Override
	public final void run() {

		String str;
		if (StringUtils.isIndexType(this.handler.stockView.stock.getProductType())) {
			float f = Float.valueOf(this.quote.getChangeRatio()).floatValue();
			this.handler.stockView.moneyView.setText(StringUtils.formatNumber("" + f, 2));
			str = "--";
		} else {
			str = this.quote.formatSpreadRatio(this.handler.stockView.totalAmount);
		}
		this.handler.stockView.changeHandRatioView.setText(str);
	}
}
