package com.wellebex.winner.application.hsactivity.quote.trend;

import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.protocol.Identifier;

/**
 * Hands a pushed tick to the report being drawn: the five-day series in market mode, else the
 * leading index in index mode, else the minute report. pointCount follows whichever report took
 * the data.
 */
final class FenshiTrendUpdater implements Runnable {

	final FenshiView view;
	final MainPushReport tickData;
	final Identifier quoteKey;

	FenshiTrendUpdater(FenshiView view, MainPushReport tickData, Identifier quoteKey) {
		this.view = view;
		this.tickData = tickData;
		this.quoteKey = quoteKey;
	}

	public final void run() {
		if (tickData != null) {
			// A null key or a failed load returns before refreshState, so nothing is redrawn.
			if (null == quoteKey) {
				return;
			}
			if (!tickData.load(quoteKey)) {
				return;
			}
			if (view.marketMode && view.seriesReport != null) {
				view.seriesReport.applyPush(tickData);
				view.pointCount = view.seriesReport.getPointCount();
			} else if (view.indexMode && view.leadingIndex != null) {
				view.leadingIndex.applyPush(tickData);
				view.pointCount = view.leadingIndex.getCount();
			} else if (!view.indexMode && view.minuteReport != null) {
				view.minuteReport.applyPush(tickData);
				view.pointCount = view.minuteReport.getCount();
			}
			view.postInvalidate();
		}
	}
}
