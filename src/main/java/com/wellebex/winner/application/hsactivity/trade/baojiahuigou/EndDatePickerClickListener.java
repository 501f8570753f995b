/*
 * Opens a titled date picker for XinKaiHuiGouActivity's end date, starting from the field's
 * current eight-character text or from today. endDateEdit is disabled while the picker is showing.
 * DatePickerDismissListener re-enables it when the picker closes, and the activity's date set
 * listener writes the chosen date back into the field.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.view.View;

import android.app.DatePickerDialog;
import com.wellebex.winner.tools.StringUtils;

import java.util.Calendar;

/**
 * 日期选择的点击事件
 */
final class EndDatePickerClickListener implements View.OnClickListener {
    final XinKaiHuiGouActivity activity;

    EndDatePickerClickListener(XinKaiHuiGouActivity xinKaiHuiGouActivity) {
        this.activity = xinKaiHuiGouActivity;
    }

    @Override
    public final void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String text = this.activity.endDateEdit.getText().toString();
        // Eight-character text is read as yyyyMMdd, with 2012, 1 and 1 as the parse fallbacks and
        // the month shifted to zero-based; any other length keeps today's date.
        if (text.length() == 8) {
            year = StringUtils.toIntOrDefault(text.substring(0, 4), 2012);
            month = StringUtils.toIntOrDefault(text.substring(4, 6), 1) - 1;
            day = StringUtils.toIntOrDefault(text.substring(6), 1);
        }
        DatePickerDialog dateSelectDialog = new DatePickerDialog(this.activity, this.activity
                .getDateSetListener(), year, month, day);
        dateSelectDialog.setTitle("设置日期");
        dateSelectDialog.setOnDismissListener(new DatePickerDismissListener(this));
        dateSelectDialog.show();
        // A disabled view gets no clicks, so a second tap cannot open another picker until this
        // one is dismissed.
        this.activity.endDateEdit.setEnabled(false);
    }
}
