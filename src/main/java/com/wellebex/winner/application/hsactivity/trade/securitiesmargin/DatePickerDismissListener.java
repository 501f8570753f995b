package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

/**
 * Dismissal of the valid-date picker. CreditChangeDateListener has already written a picked date
 * into dateInput, and a picker closed without a date leaves the field as it was, so nothing is
 * left to do here.
 */
final class DatePickerDismissListener implements DialogInterface.OnDismissListener {
    final CreditChangeActivity activity;

    DatePickerDismissListener(CreditChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
    }
}
