/*
 * Handles a SettingSystemActivity dialog button: it calls the static WinnerApplication.exit() and
 * does not check which button or dialog was passed.
 */
package com.wellebex.winner.userinfo.setting;

import android.content.DialogInterface;

import com.wellebex.winner.application.base.WinnerApplication;

final class ClearCacheConfirmListener implements DialogInterface.OnClickListener {
    final SettingSystemActivity activity;

    ClearCacheConfirmListener(SettingSystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        WinnerApplication.getInstance();
        WinnerApplication.exit();
    }
}
