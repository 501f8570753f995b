/*
 * Runs after a successful code login and reads whether the account already has a password. A
 * result of "0" opens SettingPasswordActivity with the login intent's extras and closes the login
 * screen. Any other result, a failed status or a network failure continues through
 * navigateAfterLogin instead.
 */
package com.wellebex.winner.userinfo.login;

import android.content.Intent;

import com.wellebex.winner.userinfo.UserInfoCallback;
import com.wellebex.winner.userinfo.bean.UserInfoBean;
import com.wellebex.winner.userinfo.setting.SettingPasswordActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

final class SetPasswordCallback extends UserInfoCallback {
	
	final UserLoginActivity activity;

	SetPasswordCallback(UserLoginActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onFailure(Call call, IOException e) {
		super.onFailure(call, e);
		activity.navigateAfterLogin();
	}
	
	@Override
	public final void onResponse(Call call, final Response response) throws IOException {
		if (response.isSuccessful()) {
			String json = response.body().string();
			UserInfoBean.Result result = new com.google.gson.Gson().fromJson(json, UserInfoBean.Result.class);
			if ("0".equals(result.result)) {
				Intent intent = new Intent(activity, SettingPasswordActivity.class);
				// Copying the login intent's extras carries next_activity_id, icon_home_data and
				// my_hold_page through to the password screen.
				intent.putExtra("FROM_WHERE", 0);
				intent.putExtras(activity.getIntent());
				activity.startActivity(intent);
				activity.finish();
				return;
			} else {
				activity.navigateAfterLogin();
			}
		} else {
			activity.navigateAfterLogin();
		}
		super.onResponse(call, response);
	}
}
