/*
 * Dialog button handler that only dismisses the dialog, so no repayment is submitted and
 * XianJinHaiKuanRQActivity is left unchanged.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

final class XianJinRQDismissClickListener implements DialogInterface.OnClickListener {
    final XianJinHaiKuanRQActivity activity;

    XianJinRQDismissClickListener(XianJinHaiKuanRQActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
