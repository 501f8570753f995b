package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the list while a row's swipe menu is open only closes that menu.
 */
class SwipeCloseTouchListener implements View.OnTouchListener {
    final MyStockBaseView owner;

    SwipeCloseTouchListener(MyStockBaseView owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return owner.closeSwipeMenuIfOpen();
        }
        return false;
    }
}
