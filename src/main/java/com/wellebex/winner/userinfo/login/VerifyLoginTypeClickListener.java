package com.wellebex.winner.userinfo.login;

import android.view.View;

/**
 * 登录方式切换: page 0 is code login, page 1 password login; this switches to 密码登录.
 */
final class VerifyLoginTypeClickListener implements View.OnClickListener {
	final UserLoginActivity activity;

	VerifyLoginTypeClickListener(UserLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.viewPager.setCurrentItem(1, true);
	}
}
