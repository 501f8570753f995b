/*
 * Handles the reply to an SMS code request. On success it posts PostUiRunnable to the activity's
 * handler so the countdown starts, then calls SmsCodeHelper.onCodeSent. In every case the response
 * then goes on to UserInfoCallback.
 */
package com.wellebex.winner.userinfo.setting;

import com.wellebex.winner.userinfo.UserInfoCallback;
import com.wellebex.winner.userinfo.util.SmsCodeHelper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @desc 验证码获取回调
 */
final class SmsCodeCallback extends UserInfoCallback
{

	SmsCodeCallback(PhoneSubmitListener phonesubmitlistener)
	{
		super();
		listener = phonesubmitlistener;
	}

	@Override
	public final void onResponse(Call call, Response response) throws IOException
	{
		if (response.isSuccessful())
		{
			// Posting through the handler runs the button work on the handler's thread instead of
			// inside this callback.
			listener.activity.handler.post(new PostUiRunnable(this));
            SmsCodeHelper.onCodeSent();
		}
		super.onResponse(call, response);
	}

	final PhoneSubmitListener listener;
}
