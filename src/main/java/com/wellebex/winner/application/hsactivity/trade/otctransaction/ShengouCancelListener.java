package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

/**
 * 取消 of the order confirmation: only closes it, nothing is sent and the form stays.
 */
final class ShengouCancelListener implements DialogInterface.OnClickListener {
    final OtcShengouActivity activity;

    ShengouCancelListener(OtcShengouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
