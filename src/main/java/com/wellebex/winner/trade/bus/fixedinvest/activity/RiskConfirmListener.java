/*
 * Handles the confirm button of the risk-mismatch dialog: it dismisses the dialog, then continues
 * the submission through onSubmitDone on the activity held by RiskCheckRunnable.
 */
package com.wellebex.winner.trade.bus.fixedinvest.activity;

import android.content.DialogInterface;

final class RiskConfirmListener implements DialogInterface.OnClickListener {
    final RiskCheckRunnable riskCheck;

    RiskConfirmListener(final RiskCheckRunnable riskCheck) {
        super();
        this.riskCheck = riskCheck;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
        this.riskCheck.activity.onSubmitDone();
    }
}
