/*
 * Records on the activity whether the phone number typed for password login is registered, using
 * the answer from a server check started by PhoneTextWatcher.
 */
package com.wellebex.winner.userinfo.login;

import com.wellebex.winner.userinfo.UserInfoCallback;
import com.wellebex.winner.userinfo.bean.UserInfoBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

final class PhoneCheckCallback extends UserInfoCallback {
	final PhoneTextWatcher watcher;

	PhoneCheckCallback(PhoneTextWatcher watcher) {
		super();
		this.watcher = watcher;
	}

	/**
	 * A network failure sets phoneRegistered to true, so password login is not blocked.
	 */
	@Override
	public final void onFailure(Call call, IOException e) {
		super.onFailure(call, e);
		watcher.activity.phoneRegistered = true;
	}

	@Override
	public final void onResponse(Call call, final Response response) throws IOException {
		if (response.isSuccessful()) {
			String json = response.body().string();
			UserInfoBean.Result result = new com.google.gson.Gson().fromJson(json, UserInfoBean.Result.class);
			// Only a result of "0" marks the number as unregistered. Any other result, or an
			// unsuccessful HTTP status, counts as registered.
			if ("0".equals(result.result)) {
				watcher.activity.phoneRegistered = false;
			} else {
				watcher.activity.phoneRegistered = true;
			}
		} else {
			watcher.activity.phoneRegistered = true;
		}
		response.close();
	}
}
