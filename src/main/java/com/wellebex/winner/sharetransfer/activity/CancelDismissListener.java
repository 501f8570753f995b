/*
 * Dialog button handler for the cancel list whose click does nothing; the alert dialog's own
 * button handling closes it.
 */
package com.wellebex.winner.sharetransfer.activity;

import android.content.DialogInterface;

final class CancelDismissListener implements DialogInterface.OnClickListener {
    final NewthridmarketWeiTuoCheDanActivity activity;

    @Override
    public void onClick (DialogInterface p1, int p2) {
    }

    CancelDismissListener(NewthridmarketWeiTuoCheDanActivity p1) {
        super();
        activity = p1;
    }


}
