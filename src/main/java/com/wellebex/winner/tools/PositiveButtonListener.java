package com.wellebex.winner.tools;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * Reports a view click as the positive button only while the dialog is showing; it does not
 * dismiss it.
 */
final class PositiveButtonListener implements android.view.View.OnClickListener {
    PositiveButtonListener(AlertDialog alertdialog, DialogInterface.OnClickListener onclicklistener) {
        dialog = alertdialog;
        listener = onclicklistener;
    }

    public final void onClick(View view) {
        if (dialog != null && dialog.isShowing() && listener != null) {
            listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        }
    }

    final AlertDialog dialog;
    final DialogInterface.OnClickListener listener;
}
