package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.content.DialogInterface;

/**
 * "取消" of the page's confirm dialogs: nothing is cancelled, the dialog only closes.
 */
final class WithdrawCancelListener implements DialogInterface.OnClickListener {
    final SHWithdrawActivity withdrawActivity;

    WithdrawCancelListener(SHWithdrawActivity activity) {
        this.withdrawActivity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
