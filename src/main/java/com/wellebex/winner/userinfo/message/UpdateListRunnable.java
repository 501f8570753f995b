package com.wellebex.winner.userinfo.message;

/**
 * Redraws the message centre list after the first row got the newest release.
 */
final class UpdateListRunnable implements Runnable {
	final MessageCenterCallback callback;

	UpdateListRunnable(MessageCenterCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		callback.activity.adapter.notifyDataSetChanged();
	}
}
