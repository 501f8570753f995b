package com.wellebex.winner.application.hsactivity.safe;

import android.content.DialogInterface;

import com.app.update.task.UpdateTask;

/**
 * The user accepts upgrading over mobile data: the upgrade starts as it does on Wi-Fi.
 */
final class UpdateConfirmListener implements DialogInterface.OnClickListener {

	final UpdaterClickListener listener;

	UpdateConfirmListener(UpdaterClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		UpdateTask.start(listener.activity, listener.activity.updateCallback2);
		SafeUpdaterActivity.remoteVersion = null;
		dialog.dismiss();
	}
}
