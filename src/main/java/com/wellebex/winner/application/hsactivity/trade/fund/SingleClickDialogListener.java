/*
 * Dialog listener that acts on the first click only: it dismisses the dialog and opens the
 * activity's progress dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class SingleClickDialogListener implements DialogInterface.OnClickListener {
    final FundPanHouZhuanHuanActivity activity;
    private boolean clicked;

    SingleClickDialogListener(FundPanHouZhuanHuanActivity activity) {
        this.activity = activity;
        this.clicked = false;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // clicked is never reset, so later clicks on any button of this instance are ignored.
        if (this.clicked) {
            return;
        }

        this.clicked = true;
        dialog.dismiss();
        this.activity.showProgressDialog();
    }
}
