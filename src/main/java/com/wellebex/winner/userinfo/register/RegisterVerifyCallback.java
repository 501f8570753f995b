/*
 * Acts on the server's verdict for a mobile number and SMS code. When the result is "1", it opens
 * the password-setting screen, copies every extra from the register activity's intent and adds
 * FROM_WHERE 1, the number and the code. It then finishes the register screen so back does not
 * return to it. Any other result shows an error toast, and an unsuccessful status does nothing
 * here. The parent's onResponse runs last in each case.
 */
package com.wellebex.winner.userinfo.register;

import android.content.Intent;

import com.google.gson.Gson;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.userinfo.UserInfoCallback;
import com.wellebex.winner.userinfo.bean.UserInfoBean;
import com.wellebex.winner.userinfo.setting.SettingPasswordActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

final class RegisterVerifyCallback extends UserInfoCallback {
	final RegisterSubmitClickListener owner;
	final String mobile;
	final String verifyCode;

	RegisterVerifyCallback(RegisterSubmitClickListener owner, String mobile, String verifyCode) {
		super();
        this.owner = owner;
        this.mobile = mobile;
        this.verifyCode = verifyCode;
	}

	@Override
	public final void onResponse(Call call, Response response) throws IOException {
		if (response.isSuccessful()) {
			String responseContent = response.body().string();

			Gson gson = new Gson();
			UserInfoBean.Result bean = gson.fromJson(responseContent, UserInfoBean.Result.class);
			// Comparing from the literal side means a null result field falls through to the error
			// toast instead of throwing.
			if ("1".equals(bean.result)) {
				Intent intent = new Intent(owner.activity, SettingPasswordActivity.class);
				intent.putExtras(owner.activity.getIntent());
				intent.putExtra("FROM_WHERE", 1);
				intent.putExtra("mobile_tel", mobile);
				intent.putExtra("verify_num", verifyCode);
				owner.activity.startActivity(intent);
				owner.activity.finish();
			} else {
				StringUtils.showToast("手机号码或验证码输入有误");
			}
		}
		super.onResponse(call, response);
	}
}
