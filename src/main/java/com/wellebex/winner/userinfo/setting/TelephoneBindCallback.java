/*
 * Handles the reply to a phone-number change sent by ModifyPhoneSubmitListener. When the body's
 * result is "0", it saves the number given at construction, sets the web-reload flag to "0",
 * toasts success and finishes the activity. Any other result toasts failure. The base handling
 * runs last in every case.
 */
package com.wellebex.winner.userinfo.setting;

import com.google.gson.Gson;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.userinfo.UserInfoCallback;
import com.wellebex.winner.userinfo.bean.UserInfoBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

final class TelephoneBindCallback extends UserInfoCallback {
    final ModifyPhoneSubmitListener owner;
    /**
     * The number that was sent in the request, kept so the stored value is the one the server
     * accepted.
     */
    final String telephone;

    TelephoneBindCallback(ModifyPhoneSubmitListener modifyPhoneSubmitListener, String str) {
        this.owner = modifyPhoneSubmitListener;
        this.telephone = str;
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            if ("0".equals(new Gson().fromJson(response.body().string(), UserInfoBean.Result.class).result)) {
                WinnerApplication.getInstance().getSettingsStore().putValue("user_telephone", this.telephone);
                WinnerApplication.getInstance().getSettingsStore().putValue("user_info_web_reload", "0");
                StringUtils.showToast("操作成功");
                // Uses plain finish() here, not the finishAndNavigate used by the password screen.
                this.owner.activity.finish();
            } else {
                StringUtils.showToast("操作失败");
            }
        }
        super.onResponse(call, response);
    }
}
