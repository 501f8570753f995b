package com.wellebex.winner.tools;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * Forwards a view click to the listener as the positive button while the dialog shows.
 */
final class DialogButtonListener implements android.view.View.OnClickListener {
    DialogButtonListener(Dialog dialog1, DialogInterface.OnClickListener onclicklistener) {
        dialog = dialog1;
        listener = onclicklistener;
    }

    public final void onClick(View view) {
        // Clicks after dismissal, or with no listener, are ignored, and the dialog is not
        // dismissed here.
        if (dialog != null && dialog.isShowing() && listener != null) {
            listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        }
    }

    final Dialog dialog;
    final DialogInterface.OnClickListener listener;
}
