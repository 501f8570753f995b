/*
 * Holds a DanBWDActivity reference but ignores every click, so its dialog button triggers no extra
 * work.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {
    final DanBWDActivity activity;

    DialogCancelListener(DanBWDActivity paramDanBWDActivity) {
        this.activity = paramDanBWDActivity;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    }
}
