/*
 * Works like LoginProceedListener: any button click continues the login through the handler's
 * activity.handleLoginResponse, and the listener itself does not dismiss the dialog.
 */
package com.wellebex.winner.CustomizedModule.HTZQ.activity;

import android.content.DialogInterface;

final class LoginProceedOnCloseListener implements android.content.DialogInterface.OnClickListener {
    final LoginResultHandler handler;

    LoginProceedOnCloseListener(LoginResultHandler loginResultHandler) {
        super();
        this.handler = loginResultHandler;
    }

    public final void onClick(DialogInterface dialog, int which) {
        handler.activity.handleLoginResponse();
    }
}
