package com.wellebex.winner.tools;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * Reports a view click as the negative button to the listener, only while the dialog is
 * showing.
 */
final class NegativeButtonListener implements View.OnClickListener {
    NegativeButtonListener(AlertDialog alertdialog, DialogInterface.OnClickListener onclicklistener) {
        dialog = alertdialog;
        listener = onclicklistener;
    }

    public final void onClick(View view) {
        if (dialog != null && dialog.isShowing() && listener != null) {
            listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }

    final AlertDialog dialog;
    final DialogInterface.OnClickListener listener;
}
