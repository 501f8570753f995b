/*
 * Opens a date picker for TDEntrustQueryActivity's date filter. It starts at the eight-character
 * date already in dateInput, or at today, and the activity's date set listener receives the
 * result.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.DatePickerDialog;
import android.view.View;

import com.wellebex.winner.tools.StringUtils;

import java.util.Calendar;

final class EntrustDatePickerClickListener implements View.OnClickListener {
    final TDEntrustQueryActivity activity;

    EntrustDatePickerClickListener(TDEntrustQueryActivity tDEntrustQueryActivity) {
        this.activity = tDEntrustQueryActivity;
    }

    @Override
    public final void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String text = this.activity.dateInput.getText().toString();
        // Text of any other length is ignored and today's date stays. An eight-character text is
        // read as yyyyMMdd, with 2012, 1 and 1 as the parse fallbacks and the month shifted to
        // zero-based for DatePickerDialog.
        if (text.length() == 8) {
            year = StringUtils.toIntOrDefault(text.substring(0, 4), 2012);
            month = StringUtils.toIntOrDefault(text.substring(4, 6), 1) - 1;
            day = StringUtils.toIntOrDefault(text.substring(6), 1);
        }
        new DatePickerDialog(this.activity, this.activity.getDateSetListener(), year, month, day)
                .show();
    }
}
