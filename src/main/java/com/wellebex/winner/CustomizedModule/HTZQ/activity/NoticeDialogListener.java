package com.wellebex.winner.CustomizedModule.HTZQ.activity;

import android.content.DialogInterface;

/**
 * OK of the login notice. The notice is cleared so that goToNextPage goes on to the next screen.
 */
final class NoticeDialogListener implements DialogInterface.OnClickListener {
    final HTLoginActivity activity;

    NoticeDialogListener(HTLoginActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.noticeText = null;
        this.activity.goToNextPage();
    }
}
