/*
 * Dialog click handler whose onClick ignores both arguments; the stored owner is never read here.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.DialogInterface;

/**
 * 空的对话框响应事件
 */
final class EmptyDialogListener implements DialogInterface.OnClickListener {
    final TradeSHEntrustView owner;

    EmptyDialogListener(TradeSHEntrustView v) {
        this.owner = v;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
