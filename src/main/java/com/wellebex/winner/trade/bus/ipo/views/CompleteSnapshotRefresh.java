package com.wellebex.winner.trade.bus.ipo.views;


/**
 * Redraws the list once the quote snapshot has filled the price and change columns.
 */
final class CompleteSnapshotRefresh implements Runnable {
	final CompleteCalendarSnapshotCallback owner;

	CompleteSnapshotRefresh(CompleteCalendarSnapshotCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.view.titleListView.bindTitles(owner.view.adapter);
		owner.view.adapter.notifyDataSetChanged();
	}
}
