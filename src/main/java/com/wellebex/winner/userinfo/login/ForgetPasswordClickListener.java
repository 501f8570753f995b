package com.wellebex.winner.userinfo.login;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.userinfo.setting.UserForgetActivity;

/**
 * 忘记密码: opens the reset screen, which sends a code and sets a new password.
 */
final class ForgetPasswordClickListener implements View.OnClickListener {
	final UserLoginActivity activity;

	ForgetPasswordClickListener(UserLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, UserForgetActivity.class);
		intent.putExtras(activity.getIntent());
		activity.startActivity(intent);
	}
}
