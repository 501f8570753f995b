package com.wellebex.winner.CustomizedModule.HTZQ.activity;

import android.content.DialogInterface;

/**
 * Cancel on the risk prompt of a margin account: login goes on to the next screen.
 */
final class MarginCorpRejectListener implements DialogInterface.OnClickListener {
    final HTLoginActivity activity;

    MarginCorpRejectListener(HTLoginActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.goToNextPage();
    }
}
