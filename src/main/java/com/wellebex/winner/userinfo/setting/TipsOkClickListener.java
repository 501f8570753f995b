/*
 * Handles the tips dialog's OK button: it shows the parent privacy dialog again, then dismisses
 * the tips dialog, returning the user to the policy choice.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;

final class TipsOkClickListener implements View.OnClickListener {
    final PrivacyTipsDialog tipsDialog;

    TipsOkClickListener(PrivacyTipsDialog privacyTipsDialog) {
        this.tipsDialog = privacyTipsDialog;
    }

    @Override
    public final void onClick(View view) {
        this.tipsDialog.parentDialog.show();
        this.tipsDialog.dismiss();
    }
}
