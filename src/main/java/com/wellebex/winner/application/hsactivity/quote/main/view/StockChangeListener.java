package com.wellebex.winner.application.hsactivity.quote.main.view;

/**
 * Told by the K-line view of the landscape screen when its data has been updated; the landscape
 * view is laid out and drawn again in place of the portrait tab refresh.
 */
public final class StockChangeListener {
	final ColligateLandscapeChartView view;

	public StockChangeListener(ColligateLandscapeChartView view) {
		this.view = view;
	}

	public final void onStockChanged() {
		view.requestLayout();
		view.invalidate();
	}
}
