/*
 * Handler that, on every message, shows the pager's currentIndex page and calls startRolling
 * again.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.os.Handler;
import android.os.Message;

final class RollHandler extends Handler {
    final RollViewPager pager;
    RollHandler(RollViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void handleMessage(Message msg) {
        pager.setCurrentItem(pager.currentIndex);
        pager.startRolling();
    }
}
