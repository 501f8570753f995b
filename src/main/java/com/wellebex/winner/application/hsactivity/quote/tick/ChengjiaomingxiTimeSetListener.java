/*
 * Formats the picked time as zero-padded HH:mm and writes it into the activity's dateTimeInput
 * field.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

final class ChengjiaomingxiTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    final ChengjiaomingxiActivity activity;

    ChengjiaomingxiTimeSetListener(ChengjiaomingxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
        StringBuffer time = new StringBuffer();
        // Example: hour 9 and minute 5 give 09:05, and hour 14 and minute 30 give 14:30.
        time.append((hour < 10) ? "0" + hour + ":" : hour + ":");
        if(minute < 10) {
            time.append("0" + minute);
        } else {
            time.append(minute);
        }
        activity.dateTimeInput.setText(time.toString());
    }
}
