/*
 * Checks the code-login form and posts the phone, the code and the device info to the code-login
 * URL. It passes the phone to VerifyLoginCallback so the number can be stored after success. A
 * failed check shows a toast and sends nothing.
 */
package com.wellebex.winner.userinfo.login;

import android.view.View;

import com.wellebex.winner.network.http.HttpUtils;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.userinfo.util.UserInfoUrls;

import java.util.HashMap;
import java.util.Map;

final class VerifyLoginClickListener implements View.OnClickListener {
	
	final UserLoginActivity activity;
	
	VerifyLoginClickListener(UserLoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		String phone = StringUtils.getText(activity.verifyPhoneEdit);
		if (StringUtils.isEmpty(phone)) {
			StringUtils.showToast("手机号码不能为空");
		} else if (phone.length() != 11) {
			StringUtils.showToast("手机号码输入有误");
		} else {
			String url = UserInfoUrls.loginByCodeUrl;
			String code = StringUtils.getText(activity.verifyCodeEdit);
			if (StringUtils.isEmpty(code)) {
				StringUtils.showToast("验证码不能为空");
			} else {
				Map<String, String> params = new HashMap<String, String>();
				params.put("mobile_tel", phone);
				params.put("auth_check_code", code);
				// Sends the same op_station JSON as password login, built by
				// UserLoginActivity.buildDeviceParams.
				params.put("op_station", activity.buildDeviceParams());
				HttpUtils.post(url, params, new VerifyLoginCallback(this, phone));
			}
		}
	}
}
