package com.wellebex.winner.CustomizedModule.HTZQ.activity;

import android.content.DialogInterface;

/**
 * OK on the risk prompt of a margin account: opens the risk evaluation page.
 */
final class MarginCorpAcceptListener implements DialogInterface.OnClickListener {
    final HTLoginActivity activity;

    MarginCorpAcceptListener(HTLoginActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.openLimitPage();
    }
}
