/*
 * Handles the password-login HTTP response. On success it parses the client id with Gson, stores
 * it in RuntimeConfig, saves the phone number and two flags in the app stores, then has the
 * activity route onward with navigateAfterLogin. The base UserInfoCallback onResponse runs
 * afterwards, whether or not the response succeeded.
 */
package com.wellebex.winner.userinfo.login;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.userinfo.UserInfoCallback;
import com.wellebex.winner.userinfo.bean.UserInfoBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

final class PasswordLoginCallback extends UserInfoCallback {
	final PasswordLoginClickListener clickListener;
	final String phone;

	PasswordLoginCallback(PasswordLoginClickListener clickListener, String phone) {
		super();
		this.clickListener = clickListener;
		this.phone = phone;
	}
	
	@Override
	public final void onResponse(Call call, final Response response) throws IOException {
		if (response.isSuccessful()) {
			String json = response.body().string();
			UserInfoBean.ClientId clientId = new com.google.gson.Gson().fromJson(json, UserInfoBean.ClientId.class);
			WinnerApplication2.getInstance().getSettingsStore();
			RuntimeConfig.setClientId(clientId.client_id);
			// The saved user_telephone is what UserLoginActivity.initData reads to prefill both
			// phone fields the next time the login screen opens.
			WinnerApplication2.getInstance().getSettingsStore().setConfigValue("user_telephone", phone);
			WinnerApplication2.getInstance().getPreferences().setConfigValue("key_is_register_unsyn_my_stock", "true");
			WinnerApplication2.getInstance().getSettingsStore().setConfigValue("user_info_web_reload", "0");
			clickListener.activity.navigateAfterLogin();
		} 
		super.onResponse(call, response);
	}
}
