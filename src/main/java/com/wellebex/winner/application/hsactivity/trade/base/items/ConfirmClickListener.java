package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.DialogInterface;

/**
 * Button of a BlockingAlertDialog: stores the result for the pressed button, closes the dialog and
 * wakes showAndWait through the dialog's handler.
 */
final class ConfirmClickListener implements DialogInterface.OnClickListener
{
    final BlockingAlertDialog dialog;

    ConfirmClickListener(final BlockingAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        this.dialog.result = this.dialog.resolveResult(which);
        this.dialog.dismiss();
        if (this.dialog.handler != null) {
            this.dialog.handler.sendMessage(this.dialog.handler.obtainMessage());
        }
    }
}
