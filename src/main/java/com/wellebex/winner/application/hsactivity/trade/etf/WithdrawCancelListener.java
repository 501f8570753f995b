package com.wellebex.winner.application.hsactivity.trade.etf;

import android.content.DialogInterface;

/**
 * 取消 of the cancel confirmation: only closes it, the order stays.
 */
final class WithdrawCancelListener implements DialogInterface.OnClickListener {
    final SSCCActivity activity;

    WithdrawCancelListener(SSCCActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
