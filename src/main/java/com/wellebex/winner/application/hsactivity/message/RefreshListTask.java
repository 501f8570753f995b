package com.wellebex.winner.application.hsactivity.message;

/**
 * Shows the page of messages that just arrived: the list gets the new adapter and its pull
 * indicator is closed.
 */
final class RefreshListTask implements Runnable {
	final MessageCenterActivity activity;

	RefreshListTask(MessageCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.listView.setListAdapter(activity.adapter);
		activity.listView.stopRefreshing();
	}
}
