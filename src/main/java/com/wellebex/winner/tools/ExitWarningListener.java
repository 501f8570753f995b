/*
 * OK handler for ExitWarningDialogTask: clears the shared StringUtils dialog fields, then finishes
 * the task's context, which must be an Activity or the cast throws ClassCastException.
 */
package com.wellebex.winner.tools;

import android.app.Activity;
import android.content.DialogInterface;

final class ExitWarningListener implements DialogInterface.OnClickListener {
    ExitWarningListener(ExitWarningDialogTask exitwarningdialogtask) {
        task = exitwarningdialogtask;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        StringUtils.dialog = null;
        StringUtils.dialog = null;
        StringUtils.dialogContext = null;
        ((Activity) task.context).finish();
    }

    final ExitWarningDialogTask task;
}
