package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.content.DialogInterface;

/**
 * "确定" of the vote input-check message: closes it so the input can be corrected.
 */
final class VoteHintListener implements DialogInterface.OnClickListener {

    final SHVoteDeclarationActivity activity;

    VoteHintListener(SHVoteDeclarationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
