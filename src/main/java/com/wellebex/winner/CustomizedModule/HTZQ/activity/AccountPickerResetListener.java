/*
 * Click handler that dismisses the activity's account picker, reaching it through the holder; the
 * clicked view itself is ignored.
 */
package com.wellebex.winner.CustomizedModule.HTZQ.activity;

import android.view.View;

final class AccountPickerResetListener implements View.OnClickListener {
    final AccountPickerHolder holder;

    AccountPickerResetListener(AccountPickerHolder accountPickerHolder) {
        this.holder = accountPickerHolder;
    }

    @Override
    public final void onClick(View v) {
        this.holder.activity.accountPicker.dismiss();
    }
}
