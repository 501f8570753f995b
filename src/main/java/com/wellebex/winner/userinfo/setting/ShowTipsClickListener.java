/*
 * Swaps the privacy dialog for the tips dialog on cancel. The tips dialog gets the same context
 * and callback and this dialog as its parent. It is shown and reported through onTipsShown, and
 * then the policy dialog is dismissed.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;

final class ShowTipsClickListener implements View.OnClickListener {
    final PrivacyPolicyDialog dialog;

    ShowTipsClickListener(PrivacyPolicyDialog privacyPolicyDialog) {
        this.dialog = privacyPolicyDialog;
    }

    @Override
    public final void onClick(View view) {
        PrivacyTipsDialog privacyTipsDialog = new PrivacyTipsDialog(this.dialog.context, this.dialog, this.dialog.callback);
        privacyTipsDialog.show();
        this.dialog.callback.onTipsShown(privacyTipsDialog);
        // Dismissed only after the tips dialog is shown; it stays reachable through the tips
        // dialog's parent reference.
        this.dialog.dismiss();
    }
}
