/*
 * OK handler for WarningDialogTask that only resets the shared StringUtils dialog fields; the
 * alert's builder button closes the dialog on its own.
 */
package com.wellebex.winner.tools;

import android.content.DialogInterface;

final class WarningDismissListener implements DialogInterface.OnClickListener {
    WarningDismissListener(WarningDialogTask warningdialogtask) {
        task = warningdialogtask;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        StringUtils.dialog = null;
        StringUtils.dialog = null;
        StringUtils.dialogContext = null;
    }

    final WarningDialogTask task;
}
