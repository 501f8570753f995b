package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.DatePickerDialog;
import android.view.View;

import com.wellebex.winner.tools.StringUtils;

import java.util.Calendar;

/**
 * 提前预约对话框中日期框的点击：打开日期选择，从日期框里的 yyyyMMdd 日期开始。
 */
final class AdvanceReservationDatePickerListener implements View.OnClickListener {
    final TiQianGouHuiYuYueChaXunActivity activity;

    AdvanceReservationDatePickerListener(TiQianGouHuiYuYueChaXunActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Calendar instance = Calendar.getInstance();
        int year = instance.get(Calendar.YEAR);
        int month = instance.get(Calendar.MONTH);
        int day = instance.get(Calendar.DAY_OF_MONTH);
        String text = this.activity.dateInput.getText().toString();
        // Same parsing as EarlyPurchaseDatePickerListener: only a full yyyyMMdd text is read.
        if (text.length() == 8) {
            year = StringUtils.toIntOrDefault(text.substring(0, 4), 2012);
            month = StringUtils.toIntOrDefault(text.substring(4, 6), 1) - 1;
            day = StringUtils.toIntOrDefault(text.substring(6), 1);
        }
        new DatePickerDialog(this.activity, this.activity.getDateSetListener(), year, month, day).show();
    }
}
