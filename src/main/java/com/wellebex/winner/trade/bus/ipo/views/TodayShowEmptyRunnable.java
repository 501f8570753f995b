package com.wellebex.winner.trade.bus.ipo.views;

import android.view.View;

/**
 * No new shares today: the list is hidden.
 */
final class TodayShowEmptyRunnable implements Runnable {
	final TodayCalendarListView owner;

	TodayShowEmptyRunnable(TodayCalendarListView owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.titleListView.setVisibility(View.GONE);
	}
}
