/*
 * Handler for the single button of the review dialog, used when no positive listener exists:
 * dismisses and clears the shared dialog, then forwards the click to the negative listener if set.
 */
package com.wellebex.winner.tools;

import android.content.DialogInterface;

final class ReviewPositiveListener implements DialogInterface.OnClickListener {
    ReviewPositiveListener(ReviewDialogTask reviewdialogtask) {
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
