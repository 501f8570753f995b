/*
 * Handles the privacy dialog's OK button: it writes "false" under "key_ystk" in the settings store
 * and closes the dialog, without calling the dialog's listener.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication;

final class DeclineClickListener implements View.OnClickListener {
    final PrivacyPolicyDialog dialog;

    DeclineClickListener(PrivacyPolicyDialog privacyPolicyDialog) {
        this.dialog = privacyPolicyDialog;
    }

    @Override
    public final void onClick(View view) {
        WinnerApplication.getInstance().getSettingsStore().putValue("key_ystk", "false");
        // The dialog is non-cancelable, so a button like this is the only way to close it.
        this.dialog.dismiss();
    }
}
