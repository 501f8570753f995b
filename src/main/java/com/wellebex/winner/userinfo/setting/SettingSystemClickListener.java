/*
 * Passes every click straight to SettingSystemActivity.resetData, so the reset logic lives in the
 * activity.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;

final class SettingSystemClickListener implements View.OnClickListener {
    final SettingSystemActivity activity;

    SettingSystemClickListener(SettingSystemActivity settingSystemActivity) {
        this.activity = settingSystemActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.resetData();
    }
}
