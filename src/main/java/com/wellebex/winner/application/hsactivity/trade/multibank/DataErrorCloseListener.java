package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.content.DialogInterface;

/**
 * 关闭 of a data-error reply: the message has been read and the form stays as it was.
 */
final class DataErrorCloseListener implements DialogInterface.OnClickListener {
    final MasterSlaveMessageHandler handler;

    DataErrorCloseListener(MasterSlaveMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
