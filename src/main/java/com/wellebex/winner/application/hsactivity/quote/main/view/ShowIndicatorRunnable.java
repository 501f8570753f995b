package com.wellebex.winner.application.hsactivity.quote.main.view;

/**
 * After the right-hand tabs are rebuilt ("五档", "明细", first tab selected), shows the
 * five-price panel in them again.
 */
final class ShowIndicatorRunnable implements Runnable {
	final ColligateMessageHandler handler;

	ShowIndicatorRunnable(ColligateMessageHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void run() {
		ColligateLandscapeChartView view = this.handler.view;
		if (view.rightTabView == null || view.fivePriceView == null) {
			return;
		}
		view.rightTabView.setContentView(view.fivePriceView);
	}
}
