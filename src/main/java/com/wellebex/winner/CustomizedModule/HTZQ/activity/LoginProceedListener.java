/*
 * Dialog button handler that continues the login on any click by calling handleLoginResponse on
 * the activity held by the given LoginResultHandler.
 */
package com.wellebex.winner.CustomizedModule.HTZQ.activity;

import android.content.DialogInterface;

final class LoginProceedListener implements android.content.DialogInterface.OnClickListener {
    final LoginResultHandler handler;

    LoginProceedListener(LoginResultHandler loginResultHandler) {
        super();
        this.handler = loginResultHandler;
    }

    public final void onClick(DialogInterface dialog,
            int which) {
        handler.activity.handleLoginResponse();
    }
}
