/*
 * Click handler that submits the activity's date-range picker with the captured TextView, reaching
 * the activity through the holder.
 */
package com.wellebex.winner.CustomizedModule.HTZQ.activity;

import android.view.View;
import android.widget.TextView;

final class TimePickerClickListener implements View.OnClickListener {
    final TimePickerHolder holder;
    final TextView textView;

    TimePickerClickListener(TimePickerHolder timePickerHolder, TextView textView) {
        this.holder = timePickerHolder;
        this.textView = textView;
    }

    @Override
    public final void onClick(View v) {
        this.holder.activity.dateRangePicker.submit(this.textView);
    }
}
