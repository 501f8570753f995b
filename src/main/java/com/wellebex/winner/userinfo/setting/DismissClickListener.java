/*
 * Handles SettingSystemActivity dialog buttons by dismissing the dialog that was clicked,
 * whichever button is passed.
 */
package com.wellebex.winner.userinfo.setting;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    final SettingSystemActivity activity;

    DismissClickListener(SettingSystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
