/*
 * Click handler that dismisses the activity's date-range picker, reached through the holder.
 */
package com.wellebex.winner.CustomizedModule.HTZQ.activity;

import android.view.View;

final class TimePickerResetListener implements View.OnClickListener {
    final TimePickerHolder holder;

    TimePickerResetListener(TimePickerHolder timePickerHolder) {
        this.holder = timePickerHolder;
    }

    @Override
    public final void onClick(View v) {
        this.holder.activity.dateRangePicker.dismiss();
    }
}
