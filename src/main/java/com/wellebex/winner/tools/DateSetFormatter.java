/*
 * Writes the picked date into the EditText as digits with no separators: the year, then a
 * two-digit month, then a two-digit day.
 */
package com.wellebex.winner.tools;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

final class DateSetFormatter implements DatePickerDialog.OnDateSetListener {
    DateSetFormatter(EditText edittext) {
        dateField = edittext;
    }

    public final void onDateSet(DatePicker datepicker, int i, int j, int k) {
        String s = String.valueOf(i);
        // DatePicker months are zero-based, so index 8 becomes 9 and is written 09; days 1 to 9
        // get the same leading zero.
        j++;
        if (j < 10)
            s = (new StringBuilder()).append(s).append("0").toString();
        s = (new StringBuilder()).append(s).append(j).toString();
        if (k < 10)
            s = (new StringBuilder()).append(s).append("0").toString();
        s = (new StringBuilder()).append(s).append(k).toString();
        dateField.setText(s);
    }

    final EditText dateField;
}
