package com.wellebex.winner.userinfo.register;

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
	final CheckMobileClickListener owner;

	SendSmsCodeCallback(CheckMobileClickListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onResponse(Call call, Response response) throws IOException {
		if (response.isSuccessful()) {
			final UserRegisterActivity activity = owner.activity;
			activity.handler.post(new Runnable() {
				@Override
				public void run() {
					if (activity.verifyTask != null) {
						activity.verifyTask.cancel(true);
					}
					activity.verifyTask = new CountdownTask();
					activity.verifyTask.setTextView(activity.getCodeView);
					activity.verifyTask.execute();
				}
			});
			SmsCodeHelper.onCodeSent();
		}
		super.onResponse(call, response);
	}
}
