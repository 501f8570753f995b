/*
 * Applies one pushed minute report to the chart view's index or minute series, then updates the
 * view's point count and redraws it.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.protocol.Identifier;
import com.wellebex.a.c.a.a.indicator.MainPushReport;

final class ColligateFenshiUpdateTask implements Runnable {
	final ColligateFenshiView fenshiView;
	final MainPushReport quote;
	final Identifier data;

	ColligateFenshiUpdateTask(ColligateFenshiView fenshiView,
			MainPushReport quote, Identifier data) {
		this.fenshiView = fenshiView;
		this.quote = quote;
		this.data = data;
	}

	public final void run() {
		// A null quote or null identifier ends the task with no change.
		if (this.quote != null) {
			final Identifier resp = this.data;
			if (resp == null) {
				return;
			}
			// Nothing happens unless the push report loads for this identifier.
			if (this.quote.load(resp)) {
				// The series is chosen by isIndex. If that series is null, pointCount keeps its
				// old value but the view is still invalidated.
				if ((this.fenshiView.isIndex)
						&& (this.fenshiView.indexSeries != null)) {
					// The push is applied to the series before the series reloads for the
					// identifier, and the count is read only after both steps.
					this.fenshiView.indexSeries.applyPush(this.quote);
					this.fenshiView.indexSeries.load(resp);
					this.fenshiView.pointCount = this.fenshiView.indexSeries
							.getCount();
				} else if ((!this.fenshiView.isIndex)
						&& (this.fenshiView.minuteSeries != null)) {
					this.fenshiView.minuteSeries.applyPush(this.quote);
					this.fenshiView.minuteSeries.load(resp);
					this.fenshiView.pointCount = this.fenshiView.minuteSeries
							.getCount();
				}
				this.fenshiView.invalidate();
			}
		}
	}
}
