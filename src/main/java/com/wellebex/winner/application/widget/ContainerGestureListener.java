/*
 * Turns gestures on a MyContainner into changes of its state: a long press sets allowContextMenu,
 * a fast downward fling at the very top reports the top once, and a mostly horizontal scroll moves
 * the adapter's horizontal offset. The scroll path clamps the new offset, stops any running
 * scroller animation, then syncs the children, updates the scroll state and requests layout and
 * redraw. flingPending is set here and only read as false here, so no further top fling is
 * reported while it stays true.
 */
package com.wellebex.winner.application.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 手势事件侦听器
 */
final class ContainerGestureListener implements GestureDetector.OnGestureListener {
    final MyContainner container;

    /**
     * 构造函数
     * 
     * @param container
     *            父控件
     */
    ContainerGestureListener(MyContainner container) {
        this.container = container;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // allowContextMenu is set on a long press and cleared at the start of every scroll.
        container.allowContextMenu = true;
    }

    public boolean onDown(MotionEvent e) {
        return false;
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
        // The list must sit at its first row with no vertical scroll, and the fling must be fast
        // downward (positive velocityY above 200 pixels per second) with horizontal speed under
        // 200; e.g. velocityY 800 with velocityX 50 qualifies.
        if (container.getFirstVisiblePosition() == 0
                && Math.abs(velocityY) > 200 && Math.abs(velocityX) < 200
                && velocityY > 0 && container.getScrollY() == 0
                && !container.flingPending) {
            container.onReachTop();
            container.flingPending = true;
            MyContainner.notifyFlingTop(container);
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float arg2,
            float arg3) {
        int width = container.adapter.getScrollX();
        container.allowContextMenu = false;
        // Only a scroll whose horizontal distance exceeds its vertical one is handled; a mostly
        // vertical scroll returns false and is reported as not consumed.
        if (Math.abs(arg2) > Math.abs(arg3)) {
            MyContainner.handleHorizontalScroll(container, e2);
        } else {
            return false;
        }
        // arg2 is the horizontal distance moved since the previous scroll event and is added to
        // the current offset: offset 100 with arg2 15 gives 115.
        width += (int) arg2;
        // A negative result is clamped to the leftmost offset of zero.
        if (width < 0)
            width = 0;
        // The upper bound is the adapter's scroll range minus the container's scrollRange; e.g.
        // 900 minus 300 caps the offset at 600.
        if (width > container.adapter.getScrollRange() - container.scrollRange)
            width = container.adapter.getScrollRange() - container.scrollRange;
        // A scroller animation still running is stopped and its end position applied before the
        // new offset is set.
        if (!container.scroller.isFinished()) {
            container.scroller.abortAnimation();
            container.adapter.setScrollX(container.scroller.getFinalX());
            container.syncChildScroll();
        }
        container.adapter.setScrollX(width);
        container.syncChildScroll();
        MyContainner.updateScrollState(container);
        container.requestLayout();
        container.invalidate();
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }
}
