/*
 * Shows the layout given at construction while the button is checked and hides it while unchecked.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.widget.CompoundButton;
import android.widget.LinearLayout;

/**
 * 控制显示/隐藏的监听器
 */
final class VisibilityToggleListener implements CompoundButton.OnCheckedChangeListener {
    final IPOLuckyQueryGDZQActivity activity;
    final LinearLayout layout;

    VisibilityToggleListener(IPOLuckyQueryGDZQActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LinearLayout target = this.layout;
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden layout also gives up its space.
        int i = isChecked ? 0 : 8;
        target.setVisibility(i);
    }
}
