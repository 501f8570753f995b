/*
 * Dismisses the Dialog given at construction each time the view it is set on is clicked.
 */
package com.wellebex.winner.tools;

import android.app.Dialog;
import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
    DialogDismissClickListener(Dialog dialog1) {
        dialog = dialog1;
    }

    public final void onClick(View view) {
        dialog.dismiss();
    }

    final Dialog dialog;
}
