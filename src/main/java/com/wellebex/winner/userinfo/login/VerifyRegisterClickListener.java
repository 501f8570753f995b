package com.wellebex.winner.userinfo.login;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.userinfo.register.UserRegisterActivity;

/**
 * 注册 (from the code login page): opens registration, passing on what this
 * screen was started with (next_activity_id etc.) and closes the login screen.
 */
final class VerifyRegisterClickListener implements View.OnClickListener {
	final UserLoginActivity activity;

	VerifyRegisterClickListener(UserLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, UserRegisterActivity.class);
		intent.putExtras(activity.getIntent());
		activity.startActivity(intent);
		activity.finish();
	}
}
