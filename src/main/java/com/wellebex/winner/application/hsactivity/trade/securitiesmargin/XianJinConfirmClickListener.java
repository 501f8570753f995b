/*
 * Confirm button handler for the repayment dialog: it closes the dialog first and then asks
 * XianJinHaiKuanActivity to submit the repayment.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

final class XianJinConfirmClickListener implements DialogInterface.OnClickListener {
    final XianJinHaiKuanActivity activity;

    XianJinConfirmClickListener(XianJinHaiKuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.submitRepayment();
    }
}
