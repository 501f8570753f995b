/*
 * Shows clearCodeImage while the watched view has focus and hides it once focus leaves; both
 * branches target the same image, only the visibility differs.
 */
package com.wellebex.winner.sharetransfer.neeq;

import android.view.View;
import android.widget.ImageView;

final class ClearIconFocusListener implements View.OnFocusChangeListener {
	final NeeqBaseBuySellActivity activity;

    /**
     * @param buySellActivity 买卖activity.
     */
    ClearIconFocusListener(final NeeqBaseBuySellActivity buySellActivity) {
        this.activity = buySellActivity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        ImageView icon;
        int visibility;
        if (hasFocus) {
            // Gaining focus with no stock selected leaves the icon unchanged, so it only appears
            // once a stock exists.
            if (this.activity.stock == null) {
                return;
            }
            icon = this.activity.clearCodeImage;
            visibility = View.VISIBLE;
        } else {
            icon = this.activity.clearCodeImage;
            visibility = View.GONE;
        }
        icon.setVisibility(visibility);
    }
}
