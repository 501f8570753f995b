/*
 * Handles the update button of SafeUpdaterActivity. On Wi-Fi it starts UpdateTask at once with the
 * activity's updateCallback2; otherwise it shows an alert warning that the connection is not Wi-Fi
 * and will use mobile data, and waits for the user to confirm.
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.app.AlertDialog;
import android.view.View;

import com.app.update.task.UpdateTask;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.tools.StringUtils;

final class UpdaterClickListener implements View.OnClickListener {

	final SafeUpdaterActivity activity;

	UpdaterClickListener(SafeUpdaterActivity activity) {
		this.activity = activity;
	}


	@Override
	public final void onClick(View view) {
		if (StringUtils.isWifi(activity)) {
			UpdateTask.start(activity, activity.updateCallback2);
			SafeUpdaterActivity.remoteVersion = null;
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(R.string.dialog_title_waring_defalut)
					.setMessage("当前网络连接非wifi,升级将带来流量消耗,是否继续?")
					.setPositiveButton(android.R.string.ok,
							new UpdateConfirmListener(this))
					.setNegativeButton(android.R.string.cancel, null).show();
		}
	}

}
