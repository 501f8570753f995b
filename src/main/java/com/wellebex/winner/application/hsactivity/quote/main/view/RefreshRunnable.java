package com.wellebex.winner.application.hsactivity.quote.main.view;

/**
 * Redraws the five-day chart after it has been attached to the period tab.
 */
final class RefreshRunnable implements Runnable {
	final ColligateLandscapeChartView view;

	RefreshRunnable(ColligateLandscapeChartView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		if (this.view.fenshiLandscapeView != null) {
			this.view.fenshiLandscapeView.requestLayout();
			this.view.fenshiLandscapeView.invalidate();
		}
	}
}
