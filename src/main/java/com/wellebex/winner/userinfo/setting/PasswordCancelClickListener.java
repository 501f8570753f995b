/*
 * Handles the password screen's cancel button: it leaves through the same finishAndNavigate path
 * the success callbacks use, without sending any request.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;

final class PasswordCancelClickListener implements View.OnClickListener {
    final SettingPasswordActivity activity;

    PasswordCancelClickListener(SettingPasswordActivity settingPasswordActivity) {
        this.activity = settingPasswordActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finishAndNavigate();
    }
}
