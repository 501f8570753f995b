/*
 * Runnable that, when run, asks the activity to show its DIALOG_RECEIVE_DATA dialog.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

final class ProgressTimeoutRunnable implements Runnable {
	final AbstractActivity activity;

	ProgressTimeoutRunnable(AbstractActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		this.activity.showDialog(AbstractActivity.DIALOG_RECEIVE_DATA);
	}
}
