package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * 预约购回日期选择：选中的日期按 yyyyMMdd 写回对话框里的日期框。
 */
final class EarlyPurchaseDateSetListener implements DatePickerDialog.OnDateSetListener {
    final TiQianGouHuiActivity activity;

    EarlyPurchaseDateSetListener(TiQianGouHuiActivity tiQianGouHuiActivity) {
        this.activity = tiQianGouHuiActivity;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int day) {
        // The month index is zero-based, so it is raised by one, as in DateSetListener.
        int date = (10000 * year) + ((month + 1) * 100) + day;
        if (this.activity.dateInput != null) {
            this.activity.dateInput.setText(String.valueOf(date));
        }
    }
}
