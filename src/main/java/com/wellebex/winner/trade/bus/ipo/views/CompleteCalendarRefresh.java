package com.wellebex.winner.trade.bus.ipo.views;


/**
 * Shows the parsed list of new shares not yet issued.
 */
final class CompleteCalendarRefresh implements Runnable {
	final CompleteCalendarListView owner;

	CompleteCalendarRefresh(CompleteCalendarListView owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.titleListView.bindTitles(owner.adapter);
		owner.adapter.notifyDataSetChanged();
	}
}
