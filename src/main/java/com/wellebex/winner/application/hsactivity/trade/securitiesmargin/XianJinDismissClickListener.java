/*
 * Dialog button handler that only dismisses the dialog, so no repayment is submitted and
 * XianJinHaiKuanActivity is left unchanged.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

final class XianJinDismissClickListener implements DialogInterface.OnClickListener {
    final XianJinHaiKuanActivity activity;

    XianJinDismissClickListener(XianJinHaiKuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
