package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.content.DialogInterface;

/**
 * "否" in the score dialog: the user does not accept the computed level and goes straight to the
 * level setting dialog, as the dialog text says.
 */
final class CancelDialogListener implements DialogInterface.OnClickListener {
    final STAdequacyQuestionMacs macs;

    CancelDialogListener(STAdequacyQuestionMacs macs) {
        this.macs = macs;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        this.macs.showLevelSettingDialog();
    }
}
