/*
 * Posted to the main thread to show a result alert with the given message. Only on success does
 * the single button get CloseDialogListener, which hides the keyboard and reloads. On failure the
 * button has no listener and simply closes the dialog.
 */
package com.wellebex.winner.sharetransfer.activity.ipo.list;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.wellebex.winner.sharetransfer.R;

final class ShowAlertRunnable implements Runnable {
    final IpoListFragment fragment;
    final boolean success;
    final String message;

    ShowAlertRunnable(IpoListFragment fragment, boolean success, String message) {
        this.fragment = fragment;
        this.success = success;
        this.message = message;
    }

    @Override
    public final void run() {
        DialogInterface.OnClickListener positive = null;
        if (success) {
            positive = new CloseDialogListener(this);
        }

        new AlertDialog.Builder(fragment.getActivity())
                .setTitle(R.string.trade_dialog_title)
                .setNegativeButton("确定", positive)
                .setIcon(android.R.drawable.ic_menu_agenda)
                .setMessage(message)
                .show();
    }
}
