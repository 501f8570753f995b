package com.wellebex.winner.userinfo.register;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellebex.winner.network.http.HttpUtils;
import com.wellebex.winner.userinfo.util.UserInfoUrls;

/**
 * Watches the mobile number on the registration screen: once it has 11 digits the user centre is
 * asked whether the number is already registered; CheckMobileCallback stores the answer in
 * activity.mobileRegistered. Editing the number clears the previous answer.
 */
final class RegisterPresenter implements TextWatcher {
	final UserRegisterActivity activity;

	RegisterPresenter(UserRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		activity.mobileRegistered = false;
		String mobileTel = editable.toString().trim();
		if (mobileTel.length() == 11) {
			HttpUtils.getWithParam(UserInfoUrls.checkMobileUrl, "mobile_tel", mobileTel, new CheckMobileCallback(this));
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
