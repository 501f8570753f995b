/*
 * Runs the first registration step: it checks the agreement box, then the mobile number, then the
 * SMS code, and stops at the first failure with a toast. When all checks pass, it passes
 * mobile_tel, business_type "0" and auth_check_code to HttpUtils.getWithParams for the check-code
 * URL. The number and code also go to RegisterVerifyCallback so it can forward them to the next
 * screen.
 */
package com.wellebex.winner.userinfo.register;

import android.view.View;

import com.wellebex.winner.network.http.HttpUtils;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.userinfo.util.UserInfoUrls;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册第一步：手机号和验证码输入
 * 
 */
final class RegisterSubmitClickListener implements View.OnClickListener {
	final UserRegisterActivity activity;

	RegisterSubmitClickListener(UserRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (!activity.agreementCheckBox.isChecked()) {
			StringUtils.showToast("请接受服务条款");
		} else {
			String mobileTel = StringUtils.getInputText(activity.mobileEdit);
			String verifyNum = StringUtils.getInputText(activity.verifyCodeEdit);
			if (StringUtils.isBlank(mobileTel)) {
				StringUtils.showToast("手机号码不能为空");
			} else if (mobileTel.length() != 11) {
				StringUtils.showToast("手机号码输入有误");
			} else if (StringUtils.isBlank(verifyNum)) {
				StringUtils.showToast("验证码不能为空");
			} else {
				Map<String, String> params = new HashMap<String, String>();
				params.put("mobile_tel", mobileTel);
				params.put("business_type", "0");
				params.put("auth_check_code", verifyNum);
				HttpUtils.getWithParams(UserInfoUrls.checkSmsCodeUrl, params, new RegisterVerifyCallback(this, mobileTel, verifyNum));
			}
		}
	}
}
