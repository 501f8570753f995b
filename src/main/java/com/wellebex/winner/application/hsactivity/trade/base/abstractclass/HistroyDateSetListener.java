/*
 * Date-set listener that writes the date picked for the history page into the EditText given at
 * construction, replacing that field's text.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

final class HistroyDateSetListener implements DatePickerDialog.OnDateSetListener {
    final WinnerTradeHistroyPage page;
    final EditText text;

    HistroyDateSetListener(WinnerTradeHistroyPage page, EditText text) {
        this.page = page;
        this.text = text;
    }

    // Writes the picked date as yyyyMMdd
    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        String str;
        String valueOf = String.valueOf(i);
        // The picker's month is zero-based, hence the +1. Single-digit parts get a leading zero:
        // month index 0 becomes 1 and is written "01", and day 5 is written "05".
        int i4 = i2 + 1;
        if (i4 < 10) {
            valueOf = valueOf + "0";
        }
        String str2 = valueOf + i4;
        if (i3 < 10) {
            str = str2 + "0";
        } else {
            str = str2;
        }
        text.setText(str + i3);
    }
}
