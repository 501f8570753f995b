/*
 * Opens a date picker for the activity's date field. It starts at today, or at the year, month and
 * day read from the field when it holds exactly eight characters. The chosen date goes to the
 * listener returned by the activity's getDateSetListener.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.DatePickerDialog;
import android.view.View;

import com.wellebex.winner.tools.StringUtils;

import java.util.Calendar;

final class DatePickerClickListener
    implements View.OnClickListener
{

    DatePickerClickListener(TiQianGouHuiYuYueChaXunActivity tiqiangouhuiyuyuechaxunactivity)
    {
        this.activity = tiqiangouhuiyuyuechaxunactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // Today's values stay in place whenever the text is not eight characters long, for example
        // when the field is empty.
        Calendar calendar = Calendar.getInstance();
        int i = calendar.get(Calendar.YEAR);
        int j = calendar.get(Calendar.MONTH);
        int k = calendar.get(Calendar.DAY_OF_MONTH);
        String s = activity.dateInput.getText().toString();
        // Starts the picker at the entered yyyyMMdd date
        if(s.length() == 8)
        {
            i = StringUtils.parseInt(s.substring(0, 4), 2012);
            // The dialog takes a zero-based month, so a month part of 03 becomes 2.
            j = StringUtils.parseInt(s.substring(4, 6), 1) - 1;
            k = StringUtils.parseInt(s.substring(6), 1);
        }
        (new DatePickerDialog(activity, activity.getDateSetListener(), i, j, k)).show();
    }

    final TiQianGouHuiYuYueChaXunActivity activity;
}
