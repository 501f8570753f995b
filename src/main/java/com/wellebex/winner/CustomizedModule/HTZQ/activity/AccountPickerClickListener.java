/*
 * Click handler that tells the activity's account picker to submit, using the TextView captured at
 * construction and reaching the activity through the given holder.
 */
package com.wellebex.winner.CustomizedModule.HTZQ.activity;

import android.view.View;
import android.widget.TextView;

final class AccountPickerClickListener implements View.OnClickListener {
    final AccountPickerHolder holder;
    final TextView textView;

    AccountPickerClickListener(AccountPickerHolder accountPickerHolder, TextView textView) {
        this.holder = accountPickerHolder;
        this.textView = textView;
    }

    @Override
    public final void onClick(View v) {
        this.holder.activity.accountPicker.submit(this.textView);
    }
}
