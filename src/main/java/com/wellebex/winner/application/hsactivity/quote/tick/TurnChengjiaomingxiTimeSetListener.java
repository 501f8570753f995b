/*
 * Formats the picked time as zero-padded HH:mm and writes it into the Turn activity's
 * dateTimeInput field.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

final class TurnChengjiaomingxiTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    final TurnChengjiaomingxiActivity activity;

    TurnChengjiaomingxiTimeSetListener(TurnChengjiaomingxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
        StringBuffer time = new StringBuffer();
        // Example: hour 7 and minute 45 give 07:45, and hour 13 and minute 0 give 13:00.
        time.append((hour < 10) ? "0" + hour + ":" : hour + ":");
        if(minute < 10) {
            time.append("0" + minute);
        } else {
            time.append(minute);
        }
        activity.dateTimeInput.setText(time.toString());
    }
}
