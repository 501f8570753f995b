/*
 * Records on the phone-change activity whether the entered mobile number is already registered.
 * phoneExists becomes true only when a successful response parses with result "1", which also
 * shows a toast. A network failure, a non-success status or any other result sets it false.
 * PhoneSubmitListener reads this flag before it asks for an SMS code.
 */
package com.wellebex.winner.userinfo.setting;

import com.google.gson.Gson;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.userinfo.UserInfoCallback;
import com.wellebex.winner.userinfo.bean.UserInfoBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @desc  手机号码查重回调
 */
final class PhoneCheckCallback extends UserInfoCallback
{

	@Override
	public final void onFailure(Call call, IOException ioexception)
	{
		// Resetting the flag keeps a true value from an earlier number from surviving a failed
		// check.
		super.onFailure(call, ioexception);
		watcher.activity.phoneExists = false;
	}

	@Override
	public final void onResponse(Call call, Response response) throws IOException
	{
		if (response.isSuccessful())
		{
			String res = response.body().string();
			Gson jsonMapper = new Gson();
			UserInfoBean.Result result = jsonMapper.fromJson(res, com.wellebex.winner.userinfo.bean.UserInfoBean.Result.class);
			if (result.result.equals("1"))
			{
				watcher.activity.phoneExists = true;
				StringUtils.showToast("手机号已经存在");
			} else
			{
				watcher.activity.phoneExists = false;
			}
		} else
		{
			watcher.activity.phoneExists = false;
		}
		// The response is closed here, and super.onResponse is not called.
		response.close();
	}

	PhoneCheckCallback(PhoneNumTextWatcher phonenumtextwatcher)
	{
		super();
		watcher = phonenumtextwatcher;
	}

	final PhoneNumTextWatcher watcher;
}
