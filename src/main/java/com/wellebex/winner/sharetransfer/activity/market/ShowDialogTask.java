/*
 * Runnable that shows an alert with the stored message and a single negative button. When
 * hasCallback is true, that button also runs ResetAfterDialogListener; otherwise its listener is
 * null and the button only closes the dialog.
 */
package com.wellebex.winner.sharetransfer.activity.market;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.wellebex.winner.sharetransfer.R;

final class ShowDialogTask implements Runnable {
    final MarketEntrustFragment fragment;
    final boolean hasCallback;
    final String message;

    ShowDialogTask(MarketEntrustFragment marketEntrustFragment, boolean flag, String str) {
        this.fragment = marketEntrustFragment;
        this.hasCallback = flag;
        this.message = str;
    }

    @Override
    public final void run() {
        DialogInterface.OnClickListener onClickListener = null;
        if (hasCallback) {
            onClickListener = new ResetAfterDialogListener(this);
        }
        new AlertDialog.Builder(this.fragment.getActivity()).setTitle(R.string.trade_dialog_title).setNegativeButton("确定", onClickListener).setIcon(android.R.drawable.ic_menu_agenda).setMessage(this.message).show();
    }
}
