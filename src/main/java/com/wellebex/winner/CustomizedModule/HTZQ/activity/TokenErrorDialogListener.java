package com.wellebex.winner.CustomizedModule.HTZQ.activity;

import android.content.DialogInterface;

/**
 * OK of the "token error" notice. It only closes the notice; the form keeps what it holds.
 */
final class TokenErrorDialogListener implements DialogInterface.OnClickListener {
    final HTLoginActivity activity;

    TokenErrorDialogListener(HTLoginActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
