package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

/**
 * 取消 of the order confirmation: only closes it, nothing is sent and the form stays.
 */
final class RengouCancelListener implements DialogInterface.OnClickListener {
    final OtcRengouActivity activity;

    RengouCancelListener(OtcRengouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
