package com.wellebex.winner.trade.bus.ipo.views;


/**
 * Shows the parsed list of today's new shares (posted on the view's handler).
 */
final class TodayCalendarRefresh implements Runnable {
	final TodayCalendarListView owner;

	TodayCalendarRefresh(TodayCalendarListView owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.titleListView.bindTitles(owner.adapter);
		owner.adapter.notifyDataSetChanged();
	}
}
