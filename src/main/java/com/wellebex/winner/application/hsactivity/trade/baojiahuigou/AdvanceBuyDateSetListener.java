package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * 提前预约日期选择：选中的日期按 yyyyMMdd 写回对话框里的日期框。
 */
final class AdvanceBuyDateSetListener implements DatePickerDialog.OnDateSetListener {
    final TiQianGouHuiYuYueChaXunActivity activity;

    AdvanceBuyDateSetListener(TiQianGouHuiYuYueChaXunActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int day) {
        int date = (10000 * year) + ((month + 1) * 100) + day;
        if (this.activity.dateInput != null) {
            this.activity.dateInput.setText(String.valueOf(date));
        }
    }
}
