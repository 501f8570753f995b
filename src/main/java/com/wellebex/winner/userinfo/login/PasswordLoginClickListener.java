/*
 * Checks the password-login form and posts the login request, passing the phone number to
 * PasswordLoginCallback so it can be stored after success. Each failed check shows a toast and
 * sends nothing.
 */
package com.wellebex.winner.userinfo.login;

import android.view.View;

import com.wellebex.winner.network.http.HttpUtils;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.userinfo.util.UserInfoUrls;

import java.util.HashMap;
import java.util.Map;

final class PasswordLoginClickListener implements View.OnClickListener {
	final UserLoginActivity activity;

	PasswordLoginClickListener(UserLoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		String phone = StringUtils.getText(activity.passwordPhoneEdit);
		if (StringUtils.isEmpty(phone)) {
			StringUtils.showToast("手机号码不能为空");
		} else if (phone.length() != 11) {
			StringUtils.showToast("手机号码输入有误");
		} else if (!activity.phoneRegistered) {
			StringUtils.showToast("手机号不存在");
		} else {
			String url = UserInfoUrls.loginUrl;
			String password = StringUtils.getText(activity.passwordEdit);
			if (StringUtils.isEmpty(password)) {
				StringUtils.showToast("密码不能为空");
			} else {
				// A password rejected by StringUtils.isValidPassword falls through to the format
				// toast, while a valid one posts the request and returns early.
				if (StringUtils.isValidPassword(password)) {
					Map<String, String> params = new HashMap<String, String>();
					params.put("mobile_tel", phone);
					params.put("password", password);
					params.put("op_station", activity.buildDeviceParams());
					HttpUtils.post(url, params, new PasswordLoginCallback(this, phone));
					return;
				}
				StringUtils.showToast("密码必须是6-16位的字母、数字或者下划线组成");
			}
		}
	}
}
