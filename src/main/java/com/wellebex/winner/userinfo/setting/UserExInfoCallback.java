/*
 * Handles the extended user info reply. When the server's mobile number differs from the stored
 * user_telephone, it saves the new number, flags the web page for reload and updates the screen on
 * the UI thread. The superclass handling always runs afterward.
 */
package com.wellebex.winner.userinfo.setting;

import com.google.gson.Gson;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.userinfo.bean.UserInfoBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

final class UserExInfoCallback extends com.wellebex.winner.userinfo.UserInfoCallback
{

    UserExInfoCallback(UserInfoActivity userinfoactivity)
    {
        userInfoActivity = userinfoactivity;
    }

    @Override
    public final void onResponse(Call call, Response response)
            throws IOException
    {
        if (response.isSuccessful())
        {
            String s = response.body().string();
            UserInfoBean.UserExInfo userexinfo = (new Gson()).fromJson(s, UserInfoBean.UserExInfo.class);
            String s1 = WinnerApplication2.getInstance().getSettingsStore().getConfigValue("user_telephone");
            // The update happens only when a number is already stored, the new one differs, is
            // non-null and trims to 11 characters. The untrimmed value is what gets saved.
            if (s1 != null && !s1.equals(userexinfo.mobile_tel) && userexinfo.mobile_tel != null && userexinfo.mobile_tel.trim().length() == 11)
            {
                WinnerApplication2.getInstance().getSettingsStore().setConfigValue("user_telephone", userexinfo.mobile_tel);
                WinnerApplication2.getInstance().getSettingsStore().setConfigValue("user_info_web_reload", "0");
                // The UI change goes through runOnUiThread because this callback runs on the
                // network thread.
                userInfoActivity.runOnUiThread(new PhoneUpdateRunnable(this, userexinfo));
            }
        }
        super.onResponse(call, response);
    }

    final UserInfoActivity userInfoActivity;
}
