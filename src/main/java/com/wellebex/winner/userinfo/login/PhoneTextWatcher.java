package com.wellebex.winner.userinfo.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellebex.winner.network.http.HttpUtils;
import com.wellebex.winner.userinfo.util.UserInfoUrls;

/**
 * 密码登录的手机号输入框监听: once the number has 11 digits the user centre is asked whether it is
 * registered; PhoneCheckCallback stores the answer in activity.phoneRegistered.
 */
final class PhoneTextWatcher implements TextWatcher {
	final UserLoginActivity activity;

	PhoneTextWatcher(UserLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		String phone = editable.toString().trim();
		if (phone.length() == 11) {
			HttpUtils.getWithParam(UserInfoUrls.checkMobileUrl, "mobile_tel", phone, new PhoneCheckCallback(this));
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
