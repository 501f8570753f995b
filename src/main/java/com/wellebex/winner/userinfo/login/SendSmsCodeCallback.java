package com.wellebex.winner.userinfo.login;

import com.wellebex.winner.userinfo.UserInfoCallback;
import com.wellebex.winner.userinfo.util.CountdownTask;
import com.wellebex.winner.userinfo.util.SmsCodeHelper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * On a successful send, starts the 60 s countdown on the "get code" view (on the UI thread).
 */
final class SendSmsCodeCallback extends UserInfoCallback {
	final VerifyCodeClickListener owner;

	SendSmsCodeCallback(VerifyCodeClickListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onResponse(Call call, Response response) throws IOException {
		if (response.isSuccessful()) {
			final UserLoginActivity activity = owner.activity;
			activity.handler.post(new Runnable() {
				@Override
				public void run() {
					if (activity.loginTask != null) {
						activity.loginTask.cancel(true);
					}
					activity.loginTask = new CountdownTask();
					activity.loginTask.setTextView(activity.getVerifyCodeView);
					activity.loginTask.execute();
				}
			});
			SmsCodeHelper.onCodeSent();
		}
		super.onResponse(call, response);
	}
}
