/*
 * Handles the negative button of the incomplete-profile prompt. It clears the activity's
 * noInteractiveNotice flag, reruns checkEligibility and then dismisses the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class LoginCancelClickListener implements DialogInterface.OnClickListener {
    final LoginResultHandler handler;

    LoginCancelClickListener(LoginResultHandler loginResultHandler) {
        this.handler = loginResultHandler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.handler.activity.noInteractiveNotice = false;
        this.handler.activity.checkEligibility();
        dialog.dismiss();
    }
}
