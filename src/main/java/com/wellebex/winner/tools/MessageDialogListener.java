/*
 * OK handler for MessageDialogTask: clears the shared StringUtils dialog fields, then forwards the
 * click to the task's listener when one was given.
 */
package com.wellebex.winner.tools;

import android.content.DialogInterface;

final class MessageDialogListener implements DialogInterface.OnClickListener {
    MessageDialogListener(MessageDialogTask messagedialogtask) {
        task = messagedialogtask;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        StringUtils.dialog = null;
        StringUtils.dialog = null;
        StringUtils.dialogContext = null;
        if (task.listener != null)
            task.listener.onClick(dialoginterface, i);
    }

    final MessageDialogTask task;
}
