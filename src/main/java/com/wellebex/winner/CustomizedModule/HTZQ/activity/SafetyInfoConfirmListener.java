/*
 * OK button of the security-info dialog: it dismisses the dialog and then continues the login
 * through handleLoginResponse.
 */
package com.wellebex.winner.CustomizedModule.HTZQ.activity;

import android.content.DialogInterface;

final class SafetyInfoConfirmListener implements android.content.DialogInterface.OnClickListener {
    final LoginResultHandler handler;

    SafetyInfoConfirmListener(LoginResultHandler loginResultHandler) {
        super();
        this.handler = loginResultHandler;
    }

    public final void onClick(DialogInterface dialog,
            int which) {
        dialog.dismiss();
        handler.activity.handleLoginResponse();
    }
}
