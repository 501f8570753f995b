/*
 * OK handler for the declaration result dialog: clears the activity's inputs and closes the
 * dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.content.DialogInterface;

final class CompanyActionResetListener implements DialogInterface.OnClickListener {

    final ActionResponseHandler handler;


    CompanyActionResetListener(ActionResponseHandler actionHandler) {
        handler = actionHandler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The inputs are cleared before dismissing, so the form is empty once the dialog is gone.
        handler.activity.clearInputs();
        dialog.dismiss();
    }
}
