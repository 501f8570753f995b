package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the chart go to the view's gesture detector (a horizontal fling switches the tab).
 */
final class FenshiTouchListener implements View.OnTouchListener {
    final TradeFenshiChiCangView view;

    FenshiTouchListener(TradeFenshiChiCangView view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return this.view.handleTouch(event);
    }
}
