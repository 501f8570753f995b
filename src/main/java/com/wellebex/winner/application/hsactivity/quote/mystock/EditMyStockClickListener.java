/*
 * Single click handler for the edit screen's back, upload, download, delete and select-all
 * controls, dispatched by view id. Upload and download first send users whose profile needs
 * completing to page "1-3" with "1-7-1" as the next page. Otherwise the stored "mystockdefendtype"
 * picks which confirm dialog appears and which listener class its OK button gets. Select-all
 * writes every code's flag and redraws the list.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.DatabaseStore;
import com.wellebex.winner.tools.StringUtils;

final class EditMyStockClickListener implements android.view.View.OnClickListener {
	final EditMyStockActivity activity;

	EditMyStockClickListener(EditMyStockActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.left_back_button:
			activity.finish();
			return;

		case R.id.up_load_layout:
			// The early return keeps the upload dialog from appearing until the profile is
			// complete.
			if (activity.getWinnerApplication().getSettingsStore().needPerfectUserInfo()) {
				intent = new Intent();
				intent.putExtra("next_activity_id", "1-7-1");
				ActivityNavigator.navigate(activity, "1-3", intent);
				return;
			}
			EditMyStockActivity uploadActivity = activity;
			String defendType = DatabaseStore.getInstance(
					uploadActivity.getApplicationContext()).getString(
					"mystockdefendtype");
			AlertDialog uploadDialog = (new android.app.AlertDialog.Builder(
					uploadActivity)).create();
			// With type "1" an upload needs the current connection user's trade account number. A
			// null user or empty account gets a login hint; otherwise the account number is passed
			// to UploadConfirmListener.
			if ("1".equals(defendType)) {
				String loginName = null;
				if (WinnerApplication2.getInstance().getConnectionManager()
						.getCurrentUser() != null)
					loginName = WinnerApplication2.getInstance()
							.getConnectionManager().getCurrentUser()
							.getAccountNo();
				if (TextUtils.isEmpty(loginName)) {
					View button = StringUtils
							.showConfirmDialog(uploadActivity,
									uploadDialog, "登录交易",
									"您未曾登录过交易！请登录交易后上传我的自选。",
									Boolean.valueOf(false)).findViewById(
									R.id.btn_ok);
					button.setOnClickListener(new LoginHintListener(
							uploadActivity, uploadDialog));
				} else {
					View button = StringUtils
							.showConfirmDialog(uploadActivity,
									uploadDialog, "上传自选股至服务器？", "服务器自选股将被覆盖。",
									Boolean.valueOf(false)).findViewById(
									R.id.btn_ok);
					button.setOnClickListener(new UploadConfirmListener(
							uploadActivity, loginName, uploadDialog));
				}
			} else {
				// Any other type value, including null, confirms without an account number.
				View button = StringUtils
						.showConfirmDialog(uploadActivity, uploadDialog,
								"上传自选股至服务器？", "服务器自选股将被覆盖。",
								Boolean.valueOf(false))
						.findViewById(R.id.btn_ok);
				button.setOnClickListener(new UploadNoLoginListener(
						uploadActivity, uploadDialog));
			}
			break;

		case R.id.down_load_layout:
			if (activity.getWinnerApplication().getSettingsStore().needPerfectUserInfo()) {
				intent = new Intent();
				intent.putExtra("next_activity_id", "1-7-1");
				ActivityNavigator.navigate(activity, "1-3", intent);
				return;
			}

			EditMyStockActivity downloadActivity = activity;
			String downloadDefendType = DatabaseStore.getInstance(
					downloadActivity.getApplicationContext()).getString(
					"mystockdefendtype");
			AlertDialog downloadDialog = (new android.app.AlertDialog.Builder(
					downloadActivity)).create();
			// Same rule as upload: type "1" requires a trade account number, and a missing one
			// shows a login hint instead of the confirm dialog.
			if ("1".equals(downloadDefendType)) {
				String downloadLoginName = null;
				if (WinnerApplication2.getInstance().getConnectionManager()
						.getCurrentUser() != null)
					downloadLoginName = WinnerApplication2.getInstance()
							.getConnectionManager().getCurrentUser()
							.getAccountNo();
				if (TextUtils.isEmpty(downloadLoginName)) {
					View downloadButton = StringUtils
							.showConfirmDialog(downloadActivity,
									downloadDialog, "登录交易",
									"您未曾登录过交易！请登录交易后下载我的自选。",
									Boolean.valueOf(false)).findViewById(
									R.id.btn_ok);
					downloadButton.setOnClickListener(new DownloadNoLoginListener(
							downloadActivity, downloadDialog));
				} else {
					View downloadButton = StringUtils
							.showConfirmDialog(downloadActivity,
									downloadDialog, "下载自选股至本地？", "本地自选股将被覆盖。",
									Boolean.valueOf(false)).findViewById(
									R.id.btn_ok);
					downloadButton.setOnClickListener(new DownloadConfirmListener(
							downloadActivity, downloadLoginName, downloadDialog));
				}
			} else {
				// Other type values, including null, use DownloadHintListener with no account
				// number.
				View downloadButton = StringUtils
						.showConfirmDialog(downloadActivity, downloadDialog,
								"下载自选股至本地？", "本地自选股将被覆盖。",
								Boolean.valueOf(false))
						.findViewById(R.id.btn_ok);
				downloadButton.setOnClickListener(new DownloadHintListener(
						downloadActivity, downloadDialog));
			}
			break;
		case R.id.delete_layout:
			// confirmDelete checks that something is selected before asking.
			EditMyStockActivity.confirmDelete(activity);
			return;
		case R.id.all_stock_check_box:
			// The checkbox has already toggled when onClick runs, so isChecked gives the new
			// state, which is copied to every code's flag.
			if (activity.allStockCheckBox.isChecked()) {
				for (int k = 0; k < activity.stockCodes.size(); k++) {
					activity.selectedFlags.put(activity.stockCodes.get(k),
							"true");
				}

			} else {
				for (int j = 0; j < activity.stockCodes.size(); j++) {
					activity.selectedFlags.put(activity.stockCodes.get(j),
							"false");
				}

			}
			// Redraws the rows so each row checkbox shows the new flags.
			activity.stockAdapter.notifyDataSetChanged();
			return;
		default:
			break;
		}
	}
}
