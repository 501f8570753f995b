package com.wellebex.winner.application.hsactivity.trade.usermessage;

import android.content.DialogInterface;
import android.widget.TextView;

import com.wellebex.winner.trades.R;

final class OnSubmitDismissListener implements DialogInterface.OnClickListener {
    final UserMessageActivity activity;

    OnSubmitDismissListener(UserMessageActivity userMessageActivity) {
        this.activity = userMessageActivity;
    }

    /**
     * The dialog is closed and the submit button's label is put back to "提交".
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // The title bar's edit button (the screen's editMyStock) is looked up by its id.
        ((TextView) this.activity.findViewById(R.id.edit_my_stock)).setText("提交");
    }
}
