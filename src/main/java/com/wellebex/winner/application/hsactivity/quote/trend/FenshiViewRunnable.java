package com.wellebex.winner.application.hsactivity.quote.trend;

/**
 * Redraws the view from the UI thread's queue.
 */
final class FenshiViewRunnable implements Runnable {

	final FenshiView view;

	FenshiViewRunnable(FenshiView view) {
		this.view = view;
	}

	public final void run() {
		view.postInvalidate();
	}
}
