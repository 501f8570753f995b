/*
 * Confirm-button handler for FundConfirmDialogTask: reports a positive click (-1, the
 * BUTTON_POSITIVE value) to the task's listener while the shared dialog shows. It then dismisses
 * the dialog itself, because a layout button does not close dialogs, and clears the shared fields.
 */
package com.wellebex.winner.tools;

import android.view.View;

final class FundConfirmClickListener implements View.OnClickListener {
    FundConfirmClickListener(FundConfirmDialogTask fundconfirmdialogtask) {
        task = fundconfirmdialogtask;
    }

    public final void onClick(View view) {
        if (StringUtils.dialog != null && StringUtils.dialog.isShowing() && task.listener != null) {
            task.listener.onClick(StringUtils.dialog, -1);
        }
        if (StringUtils.dialog != null && StringUtils.dialog.isShowing()) {
            StringUtils.dialog.dismiss();
        }
        StringUtils.dialog = null;
        StringUtils.dialogContext = null;
    }

    final FundConfirmDialogTask task;
}
