/*
 * Records on the register activity whether the entered mobile number is already registered, based
 * on the server's result field. A result of "1" sets mobileRegistered and shows a toast. Any other
 * result, an unsuccessful status or a network failure clears the flag. The response is closed here
 * rather than by the parent.
 */
package com.wellebex.winner.userinfo.register;

import com.google.gson.Gson;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.userinfo.UserInfoCallback;
import com.wellebex.winner.userinfo.bean.UserInfoBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

final class CheckMobileCallback extends UserInfoCallback {
	final RegisterPresenter presenter;

	CheckMobileCallback(RegisterPresenter presenter) {
		super();
		this.presenter = presenter;
	}

	@Override
	public final void onFailure(Call call, IOException e) {
		super.onFailure(call, e);
        // A failed check clears the flag, so CheckMobileClickListener will still request an SMS
        // code.
        presenter.activity.mobileRegistered = false;
	}

	@Override
	public final void onResponse(Call call, Response response) throws IOException {
		if (response.isSuccessful()) {
			String responseContent = response.body().string();

			Gson gson = new Gson();
			UserInfoBean.Result bean = gson.fromJson(responseContent, UserInfoBean.Result.class);
			if (bean.result.equals("1")) {
				presenter.activity.mobileRegistered = true;
				StringUtils.showToast("手机号已经存在");
			} else {
				presenter.activity.mobileRegistered = false;
			}
		} else {
			presenter.activity.mobileRegistered = false;
		}
		response.close();
	}
}
