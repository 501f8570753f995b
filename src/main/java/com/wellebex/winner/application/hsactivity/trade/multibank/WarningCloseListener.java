package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.content.DialogInterface;

/**
 * 关闭 of an input warning (same account, empty or bad amount): the message has been read and the form stays for another try.
 */
final class WarningCloseListener implements DialogInterface.OnClickListener {
    final MultiBankMasterSlaveActivity activity;

    WarningCloseListener(MultiBankMasterSlaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
