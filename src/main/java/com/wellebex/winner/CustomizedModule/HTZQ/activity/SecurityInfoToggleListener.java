/*
 * Writes the trade_login_show_security_info preference from the security-info dialog's checkbox,
 * and LoginResultHandler reads that preference before showing the dialog.
 */
package com.wellebex.winner.CustomizedModule.HTZQ.activity;

import android.widget.CompoundButton;

import com.wellebex.winner.application.base.WinnerApplication;

/**
 * 是否显示安全信息
 * 
 * 
 */
final class SecurityInfoToggleListener implements
		android.widget.CompoundButton.OnCheckedChangeListener {
	final HTLoginActivity activity;
	SecurityInfoToggleListener(HTLoginActivity hTLoginActivity) {
		super();
		this.activity = hTLoginActivity;
	}

	public  final void onCheckedChanged(CompoundButton button,
			boolean isChecked) {
		// The setting is inverted: a checked box stores "false", which stops the dialog from
		// showing, and unchecking stores "true".
		if (isChecked) {
			WinnerApplication
					.getInstance()
					.getPreferences()
					.setValue("trade_login_show_security_info", "false");
			return;
		}
		WinnerApplication
		.getInstance()
		.getPreferences()
		.setValue("trade_login_show_security_info", "true");
	}
}
