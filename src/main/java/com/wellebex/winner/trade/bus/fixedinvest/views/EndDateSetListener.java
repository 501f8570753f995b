/*
 * Writes the picked date into the end-date field as eight digits: the year, then a zero-padded
 * month and day, with no separators.
 */
package com.wellebex.winner.trade.bus.fixedinvest.views;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
    final FundFixedInvestEntrustView view;

    EndDateSetListener(FundFixedInvestEntrustView entrustView) {
        view = entrustView;
    }

    public final void onDateSet(DatePicker picker, int year, int month, int day) {
        String date = String.valueOf(year);
        // The picker's month is zero-based, so index 2 becomes 3 and is padded to "03"; a day of 7
        // likewise becomes "07".
        int displayMonth = month + 1;
        String prefix;
        if (displayMonth < 10) {
            prefix = date + "0";
        } else {
            prefix = date;
        }
        date = prefix + displayMonth;
        if (day < 10) {
            // Appending the int 0 adds the character "0", the same as the padding in the month
            // branch.
            prefix = date + 0;
        } else {
            prefix = date;
        }
        date = prefix + day;
        this.view.endDateEdit.setText(date);
    }
}
