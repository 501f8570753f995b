package com.wellebex.winner.trade;

import android.content.DialogInterface;

/**
 * 合同解约确认框的取消按钮：关闭对话框，不发送解约。
 */
final class CancelDialogListener implements DialogInterface.OnClickListener {
    final HsTradeGeneralQueryActivity activity;

    CancelDialogListener(HsTradeGeneralQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
