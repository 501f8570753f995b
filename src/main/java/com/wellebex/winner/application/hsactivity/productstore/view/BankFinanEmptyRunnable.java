package com.wellebex.winner.application.hsactivity.productstore.view;

/**
 * An empty reply: the list is cleared on the handler's queue (the toast is shown by the caller).
 */
final class BankFinanEmptyRunnable implements Runnable {

	final BankFinanListView listView;

	BankFinanEmptyRunnable(BankFinanListView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		this.listView.setListAdapter(null);
	}
}
