/*
 * Called when the privacy dialog swaps in its tips dialog.
 */
package com.wellebex.winner.userinfo.setting;

public interface TipsDialogListener {
    void onTipsShown(PrivacyTipsDialog privacyTipsDialog);
}
