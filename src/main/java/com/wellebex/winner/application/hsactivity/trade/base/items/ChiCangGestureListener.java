/*
 * Maps horizontal flings to the same actions as ChiCangClickListener: a rightward fling shows
 * fenshi, a leftward one calls refreshData.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ChiCangGestureListener extends GestureDetector.SimpleOnGestureListener {
    final TradeFenshiChiCangView view;

    ChiCangGestureListener(TradeFenshiChiCangView view) {
        this.view = view;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
        // Mostly vertical flings are not consumed, e.g. velocityX 30 with velocityY -80 returns
        // false.
        if (Math.abs(velocityX) < Math.abs(velocityY)) {
            return false;
        }

        // Speeds within 20 either way are also left unconsumed.
        if (velocityX > 20.0F) {// 向右滑动
            TradeFenshiChiCangView.showFenshi(this.view);
            return true;
        } else if (velocityX < -20.0F) {// 向左滑动
            this.view.refreshData();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // Claiming the down event lets GestureDetector go on to report the fling.
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }
}
