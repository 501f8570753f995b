package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

/**
 * 提前预约确认（不需要选日期的品种）：以操作类型 "0"、不带预约日期提交。
 */
final class AdvanceReservationAllListener implements DialogInterface.OnClickListener {
    final TiQianGouHuiYuYueChaXunActivity activity;

    AdvanceReservationAllListener(TiQianGouHuiYuYueChaXunActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        TiQianGouHuiYuYueChaXunActivity.sendReservationRequest(activity, "0", null);
    }
}
