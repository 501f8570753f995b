/*
 * Positive-button handler of the two-button review dialog: dismisses and forgets the shared
 * dialog, then calls positiveListener, which needs no null check because this handler is attached
 * only when it is non-null.
 */
package com.wellebex.winner.tools;

import android.content.DialogInterface;

final class ReviewIgnoreListener implements DialogInterface.OnClickListener {
    ReviewIgnoreListener(ReviewDialogTask reviewdialogtask) {
        task = reviewdialogtask;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        if (StringUtils.dialog != null && StringUtils.dialog.isShowing())
            StringUtils.dialog.dismiss();
        StringUtils.dialog = null;
        StringUtils.dialogContext = null;
        task.positiveListener.onClick(dialoginterface, i);
    }

    final ReviewDialogTask task;
}
