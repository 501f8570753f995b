/*
 * Requests an SMS verification code for the number on the code-login page. It applies the same
 * empty and 11-character checks that login uses, and sends the response to SendSmsCodeCallback,
 * which is built with this listener.
 */
package com.wellebex.winner.userinfo.login;

import android.view.View;

import com.wellebex.winner.network.http.HttpUtils;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.userinfo.util.UserInfoUrls;

import java.util.HashMap;
import java.util.Map;

final class VerifyCodeClickListener implements View.OnClickListener {
	final UserLoginActivity activity;

	VerifyCodeClickListener(UserLoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// Reads the code-login page's phone field, not the one on the password page.
		String phone = StringUtils.getText(activity.verifyPhoneEdit);
		if (StringUtils.isEmpty(phone)) {
			StringUtils.showToast("手机号码不能为空");
		} else if (phone.length() != 11) {
			StringUtils.showToast("手机号码输入有误");
		} else {
			Map<String, String> params = new HashMap<String, String>();
			params.put("business_type", "3");
			params.put("mobile_tel", phone);
			HttpUtils.post(UserInfoUrls.sendSmsCodeUrl, params, new SendSmsCodeCallback(this));
		}
	}
}
