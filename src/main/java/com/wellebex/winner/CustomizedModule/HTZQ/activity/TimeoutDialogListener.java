package com.wellebex.winner.CustomizedModule.HTZQ.activity;

import android.content.DialogInterface;

/**
 * OK of the "trade session timed out" notice: the form is emptied for a new login.
 */
final class TimeoutDialogListener implements DialogInterface.OnClickListener {
    final HTLoginActivity activity;

    TimeoutDialogListener(HTLoginActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.clearInputs();
    }
}
