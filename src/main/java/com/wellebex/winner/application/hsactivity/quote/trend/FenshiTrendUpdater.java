package com.wellebex.winner.application.hsactivity.quote.trend;

import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.protocol.Identifier;

/**
 * Hands a pushed tick to one adapter. Tick mode is checked first, then the landscape or portrait
 * adapter if it exists. lastCount follows whichever adapter took the data.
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
			view.refreshState();
			if (view.tickMode) {
				view.tickAdapter.load(tickData);
				view.tickAdapter.load(quoteKey);
				view.lastCount = view.tickAdapter.getSize();
			} else if (view.landscape && view.secondaryAdapter != null) {
				view.secondaryAdapter.load(tickData);
				view.secondaryAdapter.load(quoteKey);
				view.lastCount = view.secondaryAdapter.getCount();
				view.postInvalidate();
			} else if (!view.landscape && view.primaryAdapter != null) {
				view.primaryAdapter.load(tickData);
				view.primaryAdapter.load(quoteKey);
				view.lastCount = view.primaryAdapter.getCount();
			}
			view.postInvalidate();
		}
	}
}
