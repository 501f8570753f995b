/*
 * Screen that compares the local and remote versions of the security feature library and offers an
 * upgrade button when the remote one is newer. Both versions are kept in static fields, so they
 * outlive the screen. onResume runs UpdateChecker only while either version is still unknown, and
 * otherwise draws the comparison at once through onShow.
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.update.task.FeatureLibVersion;
import com.app.update.task.TReportListener;
import com.app.update.task.UpdateCallback;
import com.app.update.task.UpdateChecker;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

public class SafeUpdaterActivity extends AbstractActivity {

	TextView codesText;
	Button updateButton;
	/**
	 * Static, so all instances share them and they stay set for the life of the process once
	 * assigned.
	 */
	static FeatureLibVersion remoteVersion;
	static FeatureLibVersion localVersion;
	private TextView tipsText;
	private View.OnClickListener clickListener = new UpdaterClickListener(this);
	/**
	 * Both callbacks are created with the fields and bound to this screen; only updateCallback is
	 * passed on here, to UpdateChecker.check.
	 */
	UpdateCallback updateCallback = new UpdateCheckCallback(this);
	TReportListener updateCallback2 = new UpdateReportListener(this);

	@Override
	public void onWellebexCreate(Bundle paramBundle) {
		setContentView(R.layout.safe_updater_activity);
		tipsText = ((TextView) findViewById(R.id.safe_update_tips));
		codesText = ((TextView) findViewById(R.id.safe_update_codes));
		updateButton = ((Button) findViewById(R.id.safe_update));
		updateButton.setOnClickListener(clickListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A check runs only while a version is missing; once both are known, later resumes show
		// the saved comparison without asking again.
		if ((remoteVersion == null) || (localVersion == null))
			UpdateChecker.check(this, updateCallback);
		else
			onShow();
	}

	final void onShow() {
		// localVersion must be set, since both branches read its name, while a null remoteVersion
		// takes the no-upgrade branch. E.g. local 3 and remote 5 enable the button and list both
		// names; equal versions hide it.
		if ((remoteVersion != null)
				&& (remoteVersion.version > localVersion.version)) {
			updateButton.setEnabled(true);
			updateButton.setText("\u5347\u7ea7");
			updateButton.setVisibility(View.VISIBLE);
			tipsText.setText("\u68c0\u6d4b\u5230\u65b0\u7684\u5b89\u5168\u7279\u5f81\u7801\uff0c\u662f\u5426\u9700\u8981\u5347\u7ea7?");
			codesText.setText("\u5f53\u524d\u7279\u5f81\u5e93\u7248\u672c\u53f7:" + localVersion.getVersionName()
					+ "\n\u6700\u65b0\u7279\u5f81\u5e93\u7248\u672c\u53f7:"
					+ remoteVersion.getVersionName());
		} else {
			updateButton.setVisibility(View.GONE);
			tipsText.setText("\u60a8\u7684\u7279\u5f81\u7801\u65e0\u9700\u5347\u7ea7");
			codesText.setText("\u5f53\u524d\u7279\u5f81\u5e93\u7248\u672c\u53f7:" + localVersion.getVersionName());
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
		return getActivityStruct().getTitle();
	}

}
