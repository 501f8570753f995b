/*
 * Dismisses the AlertDialog given at construction each time the view it is set on is clicked.
 */
package com.wellebex.winner.tools;

import android.app.AlertDialog;
import android.view.View;

final class AlertDismissListener implements View.OnClickListener {
    AlertDismissListener(AlertDialog alertdialog) {
        dialog = alertdialog;
    }

    public final void onClick(View view) {
        dialog.dismiss();
    }

    final AlertDialog dialog;
}
