package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.content.DialogInterface;

/**
 * "确定" of the input-check message: closes it so the input can be corrected.
 */
final class AlertConfirmListener implements DialogInterface.OnClickListener {

    final SHCompanyActionDeclarationActivity activity;

    AlertConfirmListener(SHCompanyActionDeclarationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
