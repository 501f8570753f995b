package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the holdings list are shown to the view's gesture detector too, but never consumed,
 * so the list still scrolls and its rows can be tapped.
 */
final class ListTouchListener implements View.OnTouchListener {
    final TradeFenshiChiCangView view;

    ListTouchListener(TradeFenshiChiCangView view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        this.view.handleTouch(event);
        return false;
    }
}
