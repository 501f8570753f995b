/*
 * Logout handler that clears the stored client id and my_stocks, logs out the connection manager,
 * marks the user-info web page for reload, clears the analytics user and closes the activity.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.dorvalia.countly.CountlyAgent;

/**
 * 注销用户
 *
 */
final class LogoutClickListener
        implements View.OnClickListener {
    final UserInfoActivity userInfoActivity;

    LogoutClickListener(UserInfoActivity activity) {

        userInfoActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        WinnerApplication2.getInstance().getSettingsStore().setConfigValue("client_id", "");
        WinnerApplication2.getInstance().getSettingsStore().setConfigValue("my_stocks", "");
        WinnerApplication2.getInstance().getConnectionManager().logout();
        WinnerApplication2.getInstance().getSettingsStore().setConfigValue("user_info_web_reload", "0");
        // A null user passed to trackUserInfo detaches the analytics session from the logged-out
        // account.
        CountlyAgent.getInstance().trackUserInfo((String) null);
        userInfoActivity.finish();
    }
}
