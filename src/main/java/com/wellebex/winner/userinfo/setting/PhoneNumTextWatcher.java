/*
 * Watches the phone field and checks whether the number is already registered. Each time its
 * trimmed text is exactly 11 characters, it sends a GET to the mobile-check URL with the number as
 * mobile_tel. PhoneCheckCallback then sets the activity's phoneExists from the reply.
 */
package com.wellebex.winner.userinfo.setting;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellebex.winner.network.http.HttpUtils;
import com.wellebex.winner.userinfo.util.UserInfoUrls;

/**
 * @desc 手机号EditText变化监听
 */
final class PhoneNumTextWatcher implements TextWatcher
{

	PhoneNumTextWatcher(ModifyPhoneNumAcitivity modifyphonenumacitivity)
	{
		activity = modifyphonenumacitivity;
	}

	@Override
	public final void afterTextChanged(Editable editable)
	{
		String s = editable.toString().trim();
		// Every edit that leaves 11 characters sends a new check. Other lengths send nothing and
		// leave phoneExists at its last value.
		if (s.length() == 11)
		{
            HttpUtils.getWithParam(UserInfoUrls.checkMobileUrl, "mobile_tel", s, new PhoneCheckCallback(this));
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
	{
	}

	@Override
	public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
	{
	}

	final ModifyPhoneNumAcitivity activity;
}
