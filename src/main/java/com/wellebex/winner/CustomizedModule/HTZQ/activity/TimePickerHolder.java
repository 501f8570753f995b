package com.wellebex.winner.CustomizedModule.HTZQ.activity;

import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.CustomizedModule.HTZQ.widget.pickerview.CustomLayoutListener;

/**
 * Wires the buttons of the trade time picker's layout: confirm submits the option under the
 * wheel, cancel closes the picker.
 */
final class TimePickerHolder implements CustomLayoutListener {
    final HTLoginActivity activity;

    TimePickerHolder(HTLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void customLayout(View view) {
        ((TextView) view.findViewById(R.id.picker_title)).setText("交易时长");
        TextView confirm = (TextView) view.findViewById(R.id.picker_confirm);
        confirm.setOnClickListener(new TimePickerClickListener(this, confirm));
        view.findViewById(R.id.picker_cancel).setOnClickListener(new TimePickerResetListener(this));
    }
}
