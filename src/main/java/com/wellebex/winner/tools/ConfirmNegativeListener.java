/*
 * Cancel-button handler for ConfirmDialogTask: clears the shared StringUtils dialog fields so a
 * new dialog can be shown, then calls the task's negative listener if one was given.
 */
package com.wellebex.winner.tools;

import android.content.DialogInterface;

final class ConfirmNegativeListener implements DialogInterface.OnClickListener {
    ConfirmNegativeListener(ConfirmDialogTask confirmdialogtask) {
        task = confirmdialogtask;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        StringUtils.dialog = null;
        StringUtils.dialog = null;
        StringUtils.dialogContext = null;
        if (task.negativeListener != null)
            task.negativeListener.onClick(dialoginterface, i);
    }

    final ConfirmDialogTask task;
}
