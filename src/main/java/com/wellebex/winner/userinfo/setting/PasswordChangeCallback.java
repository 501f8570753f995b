/*
 * Handles the reply to the password PATCH. If the result is not "0" it toasts failure. On a
 * non-2xx reply it changes nothing except the reload flag.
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

/**
 * Password-change reply: a result of "0" is success, and then the screen is left.
 */
final class PasswordChangeCallback extends UserInfoCallback {
    final PasswordSubmitListener owner;

    PasswordChangeCallback(PasswordSubmitListener passwordSubmitListener) {
        this.owner = passwordSubmitListener;
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            // A null result counts as failure, as does any value other than "0".
            if ("0".equals(new Gson().fromJson(response.body().string(), UserInfoBean.Result.class).result)) {
                StringUtils.showToast("操作成功");
                this.owner.activity.finishAndNavigate();
            } else {
                StringUtils.showToast("操作失败");
            }
        }
        // Written whether or not the request succeeded, unlike TelephoneBindCallback, which writes
        // it only on success.
        WinnerApplication.getInstance().getSettingsStore().putValue("user_info_web_reload", "0");
        // The base handling always runs last, after the body has been read above.
        super.onResponse(call, response);
    }
}
