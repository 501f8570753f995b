package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;

/**
 * "关闭" of the cancel result: the order is gone, so its detail screen closes too.
 */
final class CancelResultCloseListener implements DialogInterface.OnClickListener {
    final DetailHandler handler;

    CancelResultCloseListener(DetailHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        handler.activity.finish();
    }
}
