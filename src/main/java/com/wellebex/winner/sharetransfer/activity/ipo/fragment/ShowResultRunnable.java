/*
 * Shows the order result dialog on the main thread, using the message as its body.
 */
package com.wellebex.winner.sharetransfer.activity.ipo.fragment;

import android.app.AlertDialog;

import com.wellebex.winner.sharetransfer.R;

final class ShowResultRunnable implements Runnable {
    final IpoFragment fragment;
    final boolean result;
    final String errorMsg;

    ShowResultRunnable(IpoFragment fragment, boolean result, String errorMsg) {
        this.fragment = fragment;
        this.result = result;
        this.errorMsg = errorMsg;
    }

    @Override
    public void run() {
        // Only a success gets a listener, so only then does the button hide the keyboard and
        // reload data; with null the button just dismisses the dialog.
        ResultDialogClickListener listener = result ? new ResultDialogClickListener(this) : null;
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity())
                .setTitle(R.string.trade_dialog_title)
                .setNegativeButton("确定", listener)
                .setIcon(android.R.drawable.ic_menu_agenda)
                .setMessage(errorMsg);
        builder.show();
    }
}
