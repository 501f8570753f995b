package com.wellebex.winner.CustomizedModule.HTZQ.activity;

import android.content.DialogInterface;

/**
 * OK on the risk prompt of an ordinary account: opens the risk evaluation page.
 */
final class CorpAcceptListener implements DialogInterface.OnClickListener {
    final HTLoginActivity activity;

    CorpAcceptListener(HTLoginActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.openLimitPage();
    }
}
