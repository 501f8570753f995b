/*
 * Handles the SMS-code login response. On success it stores the client id and the same phone and
 * flag values as password login. While syncAfterLogin is set, it then asks the server whether the
 * account has a password and hands the answer to SetPasswordCallback, which does the final
 * navigation. The base onResponse runs afterwards in every case.
 */
package com.wellebex.winner.userinfo.login;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.network.http.HttpUtils;
import com.wellebex.winner.userinfo.UserInfoCallback;
import com.wellebex.winner.userinfo.bean.UserInfoBean;
import com.wellebex.winner.userinfo.util.UserInfoUrls;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

final class VerifyLoginCallback extends UserInfoCallback {
	final VerifyLoginClickListener clickListener;
	final String phone;
	
	VerifyLoginCallback(VerifyLoginClickListener clickListener, String phone) {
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
			WinnerApplication2.getInstance().getSettingsStore().setConfigValue("user_telephone", phone);
			WinnerApplication2.getInstance().getPreferences().setConfigValue("key_is_register_unsyn_my_stock", "true");
			WinnerApplication2.getInstance().getSettingsStore().setConfigValue("user_info_web_reload", "0");
			// The has-password query is a GET that carries the client_id just parsed and the
			// phone, so it can only be sent after the login response has been read.
			if (clickListener.activity.syncAfterLogin) {
				String url = UserInfoUrls.isPwdSetUrl;
				Map<String, String> params = new HashMap<String, String>();
				params.put("client_id", clientId.client_id);
				params.put("mobile_tel", phone);
				HttpUtils.getWithParams(url, params, new SetPasswordCallback(clickListener.activity));
			}
		} 
		super.onResponse(call, response);
	}
}
