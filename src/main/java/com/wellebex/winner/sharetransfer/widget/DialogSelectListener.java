/*
 * Handles a tap in the account dialog by picking the account name at the tapped index from the
 * view's accountNames, then dismissing the dialog and dropping the view's reference to it.
 */
package com.wellebex.winner.sharetransfer.widget;

import android.content.DialogInterface;

/**
 * 弹窗选择项后的监听器，选中账户并关闭弹窗
 */
final class DialogSelectListener implements DialogInterface.OnClickListener {
    final TransferTradeNormalEntrustView entrustView;

    DialogSelectListener(TransferTradeNormalEntrustView view) {
        this.entrustView = view;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // A null dialog means it is already gone, so a late click does nothing; nulling it
        // afterwards makes a repeated click a no-op.
        if (this.entrustView.alertDialog != null) {
            this.entrustView.selectAccount(this.entrustView.accountNames[which]);
            this.entrustView.alertDialog.dismiss();
            this.entrustView.alertDialog = null;
        }
    }
}
