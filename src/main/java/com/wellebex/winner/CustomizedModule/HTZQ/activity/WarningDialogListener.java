package com.wellebex.winner.CustomizedModule.HTZQ.activity;

import android.content.DialogInterface;

/**
 * OK of the login warning. The warning is cleared so that goToNextPage moves on to the notice,
 * if any, and then to the next screen.
 */
final class WarningDialogListener implements DialogInterface.OnClickListener {
    final HTLoginActivity activity;

    WarningDialogListener(HTLoginActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.warningText = null;
        this.activity.goToNextPage();
    }
}
