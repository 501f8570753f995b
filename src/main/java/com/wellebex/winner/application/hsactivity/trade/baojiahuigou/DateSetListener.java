/*
 * Writes a date chosen in a picker into XinKaiHuiGouActivity's end date field as one eight-digit
 * yyyyMMdd number, the same layout EndDatePickerClickListener parses back.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * 日期选择结果
 */
final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final XinKaiHuiGouActivity activity;

    DateSetListener(XinKaiHuiGouActivity xinKaiHuiGouActivity) {
        this.activity = xinKaiHuiGouActivity;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month,
                                int day) {
        // DatePicker months are zero-based, hence month + 1. The year fills the top four digits,
        // the month the next two and the day the last two.
        int i = (10000 * year) + ((month + 1) * 100) + day;
        this.activity.endDateEdit.setText(String.valueOf(i));
    }
}
