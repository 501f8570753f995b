package com.wellebex.winner.userinfo.message;

/**
 * Closes the pull-to-refresh indicator when there was nothing to load.
 */
final class RefreshCompleteTask implements Runnable {
	final NoticeRefreshListener listener;

	RefreshCompleteTask(NoticeRefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		listener.activity.listView.onRefreshComplete();
	}
}
