package com.wellebex.winner.application.hsactivity.quote.colligate;

final class ColligateFundDetailTextTask implements Runnable {
	final ColligateFundDetailDownView view;

	ColligateFundDetailTextTask(ColligateFundDetailDownView view) {
		this.view = view;
	}

	/**
	 * Copies prepared texts into the views. setText needs the UI thread.
	 */
	public final void run() {
		this.view.lowestPriceView.setText(view.netValueText);
		this.view.openPriceView.setText(view.turnoverText);
	}
}
