/*
 * Each click on the view it is attached to dismisses the AlertDialog captured at construction.
 */
package com.wellebex.winner.tools;

import android.app.AlertDialog;
import android.view.View;

final class DismissOnClickListener2 implements View.OnClickListener {
    DismissOnClickListener2(AlertDialog alertdialog) {
        dialog = alertdialog;
    }

    public final void onClick(View view) {
        dialog.dismiss();
    }

    final AlertDialog dialog;
}
