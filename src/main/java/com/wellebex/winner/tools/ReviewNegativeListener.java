/*
 * Negative-button handler of the two-button review dialog: dismisses the shared dialog if it is
 * still showing, clears the shared fields, then calls the task's negative listener when one
 * exists.
 */
package com.wellebex.winner.tools;

import android.content.DialogInterface;

final class ReviewNegativeListener implements DialogInterface.OnClickListener {
    ReviewNegativeListener(ReviewDialogTask reviewdialogtask) {
        task = reviewdialogtask;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        if (StringUtils.dialog != null && StringUtils.dialog.isShowing())
            StringUtils.dialog.dismiss();
        StringUtils.dialog = null;
        StringUtils.dialogContext = null;
        if (task.negativeListener != null)
            task.negativeListener.onClick(dialoginterface, i);
    }

    final ReviewDialogTask task;
}
