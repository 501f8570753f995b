package com.wellebex.winner.CustomizedModule.HTZQ.activity;

import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.CustomizedModule.HTZQ.widget.pickerview.CustomLayoutListener;

/**
 * Wires the buttons of the account type picker's layout: confirm submits the option under the
 * wheel, cancel closes the picker.
 */
final class AccountPickerHolder implements CustomLayoutListener {
    final HTLoginActivity activity;

    AccountPickerHolder(HTLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void customLayout(View view) {
        ((TextView) view.findViewById(R.id.picker_title)).setText("账号类型");
        TextView confirm = (TextView) view.findViewById(R.id.picker_confirm);
        confirm.setOnClickListener(new AccountPickerClickListener(this, confirm));
        view.findViewById(R.id.picker_cancel).setOnClickListener(new AccountPickerResetListener(this));
    }
}
