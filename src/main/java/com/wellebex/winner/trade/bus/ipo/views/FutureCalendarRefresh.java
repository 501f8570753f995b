package com.wellebex.winner.trade.bus.ipo.views;


/**
 * Shows the parsed list of issued-but-not-listed new shares.
 */
final class FutureCalendarRefresh implements Runnable {
	final FutureCalendarListView owner;

	FutureCalendarRefresh(FutureCalendarListView owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.titleListView.bindTitles(owner.adapter);
		owner.adapter.notifyDataSetChanged();
	}
}
