/*
 * Applies a quote report to the selected stock on the UI thread. It takes the previous close as
 * the buy price, clears the ratio text and refreshes the three-price view if there is one.
 */
package com.wellebex.winner.sharetransfer.activity;

import com.wellebex.a.c.a.a.indicator.MainPushReport;

final class QueryResultRunnable implements Runnable {
	final ProtocolEachBuyActivity activity;
	final MainPushReport result;
	QueryResultRunnable(ProtocolEachBuyActivity activity, MainPushReport result) {
		super();
		this.activity = activity;
		this.result = result;
	}

	@Override
	public final void run() {
		// Nothing changes when the report is missing, no stock is selected, or the report does not
		// load for that stock's product.
		if (result == null ||  activity.selectedStock == null  ||  !result.load(activity.selectedStock.getProduct()))
			return;
		activity.selectedStock.setBuyPrice(result.getPreClose());
		activity.selectedStock.setRatioText(null);
		if (activity.threePriceView != null) activity.threePriceView.updateQuote(activity.selectedStock, result);
	}
}
