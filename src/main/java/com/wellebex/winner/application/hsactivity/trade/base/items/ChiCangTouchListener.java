package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the holdings panel go to the view's gesture detector (a horizontal fling switches the tab).
 */
final class ChiCangTouchListener implements View.OnTouchListener {
    final TradeFenshiChiCangView view;

    ChiCangTouchListener(TradeFenshiChiCangView view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return this.view.handleTouch(event);
    }
}
