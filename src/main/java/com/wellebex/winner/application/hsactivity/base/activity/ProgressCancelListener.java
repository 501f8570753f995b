package com.wellebex.winner.application.hsactivity.base.activity;

import android.content.DialogInterface;

/**
 * The "关闭" button of the loading dialog.
 */
final class ProgressCancelListener implements DialogInterface.OnClickListener {
    final AbstractActivity activity;

    ProgressCancelListener(AbstractActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // cancel rather than dismiss, so any cancel listener on the dialog also fires.
        dialog.cancel();
    }
}
