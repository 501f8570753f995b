/*
 * Confirms a pending submission: it sends submitParams through TradeRequests with the activity's
 * handler, closes the dialog and finishes the activity, then flips the editing flag and refreshes
 * the field states.
 */
package com.wellebex.winner.application.hsactivity.trade.usermessage;

import android.content.DialogInterface;

import com.wellebex.winner.network.TradeRequests;

final class OnConfirmClickListener implements DialogInterface.OnClickListener {
    final UserMessageActivity activity;

    OnConfirmClickListener(UserMessageActivity userMessageActivity) {
        this.activity = userMessageActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        TradeRequests.sendUserInfo(this.activity.submitParams, this.activity.handler);
        dialogInterface.dismiss();
        this.activity.finish();
        this.activity.editing = !this.activity.editing;
        this.activity.updateFieldStates();
    }
}
