package com.wellebex.winner.trade.bus.ipo.views;

import android.view.View;

/**
 * New shares came back: the list is shown.
 */
final class TodayHideEmptyRunnable implements Runnable {
	final TodayCalendarListView owner;

	TodayHideEmptyRunnable(TodayCalendarListView owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.titleListView.setVisibility(View.VISIBLE);
	}
}
