package com.wellebex.winner.CustomizedModule.HTZQ.activity;

import android.content.DialogInterface;

/**
 * Cancel on the risk prompt of an ordinary account: the evaluation is skipped and login goes on
 * to the next screen.
 */
final class CorpRejectListener implements DialogInterface.OnClickListener {
    final HTLoginActivity activity;

    CorpRejectListener(HTLoginActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.goToNextPage();
    }
}
