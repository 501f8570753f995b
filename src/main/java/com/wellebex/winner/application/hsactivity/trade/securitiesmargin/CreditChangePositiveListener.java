package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

/**
 * "是" of the quota change confirmation: sends the change request (28572). The reply goes to the
 * activity's networkCallback.
 */
final class CreditChangePositiveListener implements DialogInterface.OnClickListener {
    final CreditChangeActivity activity;

    CreditChangePositiveListener(CreditChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CreditChangeActivity.submitCreditChange(this.activity);
    }
}
