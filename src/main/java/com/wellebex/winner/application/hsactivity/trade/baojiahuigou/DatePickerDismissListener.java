/*
 * Re-enables XinKaiHuiGouActivity's end date field when the picker opened by
 * EndDatePickerClickListener closes, undoing the disable that was applied when the picker was
 * shown.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

/**
 * 日期选择框的关闭事件
 */
final class DatePickerDismissListener implements DialogInterface.OnDismissListener {
    final EndDatePickerClickListener clickListener;

    DatePickerDismissListener(EndDatePickerClickListener endDatePickerClickListener) {
        this.clickListener = endDatePickerClickListener;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // This runs on every dismissal, whether a date was set or the dialog was cancelled.
        this.clickListener.activity.endDateEdit.setEnabled(true);
    }
}
