package com.wellebex.winner.application.hsactivity.quote.main.view;

/**
 * Puts the one-day time-sharing chart into the period tab once its trend data has arrived
 * (switchPeriod leaves the loading view there until then).
 */
final class AdjustData implements Runnable {
	final ColligateLandscapeChartView view;

	AdjustData(ColligateLandscapeChartView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		if (this.view.currentIndex != 1 || this.view.fenshiLandscapeView == null) {
			return;
		}
		this.view.periodTabView.setContentView(this.view.fenshiLandscapeView);
	}
}
