/*
 * Button listener for the no-OTC-account warning that OtcAccountHandler shows; it reaches the
 * activity through the handler's helper.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

/**
 * Dismisses the missing-account warning, then empties the activity's order form (clearInputs).
 */
final class OtcOpenAccountListener implements DialogInterface.OnClickListener {
    final OtcAccountHandler host;
    
    OtcOpenAccountListener(OtcAccountHandler handler) {
        this.host = handler;
    }

    /**
     * The helper's activity must implement RiskDisclosureHost, or the cast in onClick fails.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        ((RiskDisclosureHost) this.host.host.activity).clearInputs();
    }
}
