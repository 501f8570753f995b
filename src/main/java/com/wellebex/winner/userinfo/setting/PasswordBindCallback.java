/*
 * Handles the reply to the registration POST sent by PasswordSubmitListener. On an HTTP success it
 * sets the client id parsed from the body in RuntimeConfig and saves the phone number. It also
 * sets the unsynced-stock and web-reload flags, then leaves the screen. The base UserInfoCallback
 * handling runs afterwards in every case.
 */
package com.wellebex.winner.userinfo.setting;

import com.google.gson.Gson;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.userinfo.UserInfoCallback;
import com.wellebex.winner.userinfo.bean.UserInfoBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

final class PasswordBindCallback extends UserInfoCallback {
    final PasswordSubmitListener owner;

    PasswordBindCallback(PasswordSubmitListener passwordSubmitListener) {
        this.owner = passwordSubmitListener;
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            // The body is read once here with string(); a non-2xx response skips this whole block,
            // including the navigation.
            UserInfoBean.ClientId clientIdBean = new Gson().fromJson(response.body().string(), UserInfoBean.ClientId.class);
            WinnerApplication.getInstance().getSettingsStore();
            RuntimeConfig.setClientId(clientIdBean.client_id);
            WinnerApplication.getInstance().getSettingsStore().putValue("user_telephone", this.owner.activity.userTelephone);
            // This flag goes to preferences, not to the settings store like the other values.
            WinnerApplication.getInstance().getPreferences().setValue("key_is_register_unsyn_my_stock", "true");
            WinnerApplication.getInstance().getSettingsStore().putValue("user_info_web_reload", "0");
            this.owner.activity.finishAndNavigate();
        }
        // Runs after unsuccessful responses as well.
        super.onResponse(call, response);
    }
}
