/*
 * Closes the AlertDialog passed to the constructor whenever the view carrying this listener is
 * clicked.
 */
package com.wellebex.winner.tools;

import android.app.AlertDialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
    DialogDismissListener(AlertDialog alertdialog) {
        dialog = alertdialog;
    }

    public final void onClick(View view) {
        dialog.dismiss();
    }

    final AlertDialog dialog;
}
