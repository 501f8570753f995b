/*
 * Requests an SMS code for a new mobile number. It refuses when the last registration check found
 * the number, or when the field is empty or not 11 characters long. Otherwise it posts
 * business_type and mobile_tel to the SMS URL, and SmsCodeCallback starts the countdown on
 * success.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;

import com.wellebex.winner.network.http.HttpUtils;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.userinfo.util.UserInfoUrls;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 手机号提交监听
 */
final class PhoneSubmitListener implements View.OnClickListener
{

	PhoneSubmitListener(ModifyPhoneNumAcitivity modifyphonenumacitivity)
	{
		activity = modifyphonenumacitivity;
	}

	@Override
	public final void onClick(View view)
	{
		// This relies on the flag last set by PhoneCheckCallback; if that check has not returned
		// yet, the flag still holds its earlier value.
		if (activity.phoneExists)
		{
			StringUtils.showToast("手机号已经存在");
			return;
		}
		String s = StringUtils.getInputText(activity.phoneEdit);
		// Only the length is checked here, not whether the characters are digits.
		if (StringUtils.isEmpty(s) || s.length() != 11)
		{
			StringUtils.showToast("手机号码输入有误");
			return;
		} else
		{
			Map<String, String> map = new HashMap<String, String>();
			map.put("business_type", "2");
			map.put("mobile_tel", s);
            HttpUtils.post(UserInfoUrls.sendSmsCodeUrl, map, new SmsCodeCallback(this));
			return;
		}
	}

	final ModifyPhoneNumAcitivity activity;
}
