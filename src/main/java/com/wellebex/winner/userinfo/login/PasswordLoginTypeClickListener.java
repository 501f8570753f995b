package com.wellebex.winner.userinfo.login;

import android.view.View;

/**
 * 登录方式切换: page 0 is code login, page 1 password login; this switches to 验证码登录.
 */
final class PasswordLoginTypeClickListener implements View.OnClickListener {
	final UserLoginActivity activity;

	PasswordLoginTypeClickListener(UserLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.viewPager.setCurrentItem(0, true);
	}
}
