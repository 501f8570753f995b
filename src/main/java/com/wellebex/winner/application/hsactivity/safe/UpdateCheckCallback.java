package com.wellebex.winner.application.hsactivity.safe;

import com.app.update.task.FeatureLibVersion;
import com.app.update.task.UpdateCallback;

/**
 * Result of checking the virus feature library: the local and newest versions are kept on the
 * activity (they survive a recreated screen) and the page is redrawn on the UI thread.
 */
final class UpdateCheckCallback implements UpdateCallback {

	final SafeUpdaterActivity activity;

	UpdateCheckCallback(SafeUpdaterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChecked(FeatureLibVersion local, FeatureLibVersion remote) {
		SafeUpdaterActivity.localVersion = local;
		SafeUpdaterActivity.remoteVersion = remote;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.onShow();
			}
		});
	}

	@Override
	public final void onError(final String message) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.showToast(message == null || message.length() == 0 ? "特征库版本检测失败" : message);
			}
		});
	}
}
