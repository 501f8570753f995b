/*
 * UI runnable for a push report: when AbstractBaseHListActivity.containsCode accepts the activity
 * and report, the adapter applies the report through applyFilter and redraws; otherwise the list
 * is left as is.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import com.wellebex.a.c.a.a.indicator.MainPushReport;

final class RowsRefreshRunnable implements Runnable {
	final AbstractBaseHListActivity activity;
	final MainPushReport request;

	RowsRefreshRunnable(AbstractBaseHListActivity activity,MainPushReport request) {
		this.activity = activity;
		this.request = request;
	}

	public final void run() {
		if (AbstractBaseHListActivity.containsCode(this.activity,
				this.request)) {
			this.activity.adapter.applyFilter(this.request);
			this.activity.adapter.notifyDataSetChanged();
		}
	}
}
