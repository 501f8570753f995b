/*
 * Writes the date chosen in a date picker into the activity's date input as an eight-digit year,
 * month, day string with no separators.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class CreditChangeDateListener implements DatePickerDialog.OnDateSetListener {
    final CreditChangeActivity activity;

    CreditChangeDateListener(CreditChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int day) {
        String yearText = String.valueOf(year);
        // DatePicker months are zero-based, so one is added before formatting.
        ++month;
        String yearMonth;
        // Single-digit months and days get a leading zero, so a zero-based month of 2 and a day of
        // 5 produce the suffix 0305.
        if(month < 10) {
            yearMonth = yearText + "0" + month;
        } else {
            yearMonth = yearText + month;
        }

        String date;
        if(day < 10) {
            date = yearMonth + "0" + day;
        } else {
            date = yearMonth + day;
        }

        this.activity.dateInput.setText(date);
    }
}
