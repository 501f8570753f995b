package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

/**
 * Dismisses the missing-account warning, then hands control to the activity's onAccountMissing.
 */
final class OtcOpenAccountListener implements DialogInterface.OnClickListener {
    final OtcAccountHandler host;
    
    OtcOpenAccountListener(OtcAccountHandler handler) {
        this.host = handler;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.host.host.activity.onAccountMissing();
    }
}
