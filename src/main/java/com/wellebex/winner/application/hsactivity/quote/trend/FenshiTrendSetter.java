/*
 * Feeds a pushed tick into the view's compare report and redraws.
 */
package com.wellebex.winner.application.hsactivity.quote.trend;

import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.protocol.Identifier;

final class FenshiTrendSetter implements Runnable {

	final FenshiView view;
	final MainPushReport tickData;
	final Identifier quoteKey;

	FenshiTrendSetter(FenshiView view, MainPushReport tickData, Identifier quoteKey) {
		this.view = view;
		this.tickData = tickData;
		this.quoteKey = quoteKey;
	}
	/**
	 * The data reaches the compare report only when it loads for quoteKey.
	 */
	public final void run() {
		if (!tickData.load(quoteKey)) {
			return;
		}
		view.compareReport.applyPush(tickData);
		// postInvalidate queues the redraw for the UI thread, so this can run from any thread.
		view.postInvalidate();
	}
}
