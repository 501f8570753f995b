package com.wellebex.winner.userinfo.login;

import android.view.View;

/**
 * 关闭按钮: leaves the login screen without logging in.
 */
final class DeleteClickListener implements View.OnClickListener {
	final UserLoginActivity activity;

	DeleteClickListener(UserLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
