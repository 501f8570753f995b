/*
 * Click handler for the credit change screen that opens the activity's date picker for its date
 * input, and does nothing while that input is disabled, so a locked date cannot be changed.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;

final class CreditChangeClickListener implements View.OnClickListener {
    final CreditChangeActivity activity;

    CreditChangeClickListener(CreditChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if(this.activity.dateInput.isEnabled()) {
            CreditChangeActivity.showDatePicker(this.activity, this.activity.dateInput);
        }

    }
}
