package com.wellebex.winner.application.hsactivity.safe;

import com.app.update.task.FeatureLibVersion;
import com.app.update.task.TReportListener;

/**
 * Progress of a feature library upgrade: the button shows the percentage while it runs; at the
 * end the new local version is kept and the page redrawn, or the failure is shown.
 */
final class UpdateReportListener implements TReportListener {

	final SafeUpdaterActivity activity;

	UpdateReportListener(SafeUpdaterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onProgress(final int percent) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.updateButton.setEnabled(false);
				activity.updateButton.setText("升级中 " + percent + "%");
			}
		});
	}

	@Override
	public final void onFinish(final boolean success, final FeatureLibVersion version) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (success && version != null) {
					SafeUpdaterActivity.localVersion = version;
					activity.showToast("特征库升级成功");
				} else {
					activity.showToast("特征库升级失败");
				}
				if (SafeUpdaterActivity.localVersion != null) {
					activity.onShow();
				}
			}
		});
	}
}
