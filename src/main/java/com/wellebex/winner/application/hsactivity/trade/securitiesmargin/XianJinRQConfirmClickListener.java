/*
 * Confirm button handler for the XianJinHaiKuanRQActivity dialog: it closes the dialog first and
 * then calls the activity's submitRepayment.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

final class XianJinRQConfirmClickListener implements DialogInterface.OnClickListener {
    final XianJinHaiKuanRQActivity activity;

    XianJinRQConfirmClickListener(XianJinHaiKuanRQActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.submitRepayment();
    }
}
