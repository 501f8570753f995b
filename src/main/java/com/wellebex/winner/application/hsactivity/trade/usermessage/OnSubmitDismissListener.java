/*
 * Cancels a submission prompt: it closes the dialog without sending anything and sets the
 * editMyStock text back to "提交" (submit).
 */
package com.wellebex.winner.application.hsactivity.trade.usermessage;

import android.content.DialogInterface;

final class OnSubmitDismissListener implements DialogInterface.OnClickListener {
    final UserMessageActivity activity;

    OnSubmitDismissListener(UserMessageActivity userMessageActivity) {
        this.activity = userMessageActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.activity.editMyStock.setText("提交");
    }
}
