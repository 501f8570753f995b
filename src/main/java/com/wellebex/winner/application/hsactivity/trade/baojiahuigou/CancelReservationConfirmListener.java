package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

/**
 * 撤销预约确认：以操作类型 "1"（取消预约，与提前购回页的取消预约相同）提交所选记录。
 */
final class CancelReservationConfirmListener implements DialogInterface.OnClickListener {
    final TiQianGouHuiYuYueCheXiaoChaXunActivity activity;

    CancelReservationConfirmListener(TiQianGouHuiYuYueCheXiaoChaXunActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        TiQianGouHuiYuYueCheXiaoChaXunActivity.sendCancelRequest(activity, "1");
    }
}
