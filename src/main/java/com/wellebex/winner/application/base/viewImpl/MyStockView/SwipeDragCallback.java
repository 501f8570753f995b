/*
 * Drives HorizontalSwipeView's swipe-to-reveal menu through ViewDragHelper. Either the content or
 * the menu may be dragged; each is clamped to its range and the other is laid out to stay beside
 * it. On release, the menu opens or closes by fling speed or by how much of it is showing.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.support.v4.view.ViewCompat;
import android.view.View;

import com.wellebex.winner.tools.StringUtils;

final class SwipeDragCallback extends android.support.v4.widget.ViewDragHelper.Callback {
    final HorizontalSwipeView swipeView;

    SwipeDragCallback(HorizontalSwipeView view) {
        swipeView = view;
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        if (child == swipeView.contentView)
            return true;
        if (child == swipeView.menuView)
            return true;
        return false;
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        if (child == swipeView.contentView) {
            // Content may only move left, by at most menuWidth; with menuWidth 200, left -250
            // becomes -200 and left 30 becomes 0.
            if (left < 0 && -left * 1 > swipeView.menuWidth) {
                left = -swipeView.menuWidth;
            } else if (left > 0) {
                left = 0;
            }
            return left;
        }
        if (child == swipeView.menuView) {
            int contentWidth = swipeView.contentView.getMeasuredWidth();
            // The menu's left edge stays between contentWidth - menuWidth and contentWidth; with
            // content 1080 and menu 200, that is 880 to 1080.
            if (left < contentWidth - swipeView.menuWidth) {
                left = contentWidth - swipeView.menuWidth;
            } else if (left > contentWidth) {
                left = contentWidth;
            }
            return left;
        } else {
            return left;
        }
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        ViewCompat.postInvalidateOnAnimation(swipeView);
        int contentWidth = swipeView.contentView.getMeasuredWidth();
        int contentHeight = swipeView.contentView.getMeasuredHeight();
        int menuHeight = swipeView.menuView.getMeasuredHeight();
        // Keep the content and the menu side by side while either is dragged
        if (changedView == swipeView.contentView) {
            swipeView.menuView.layout(left + contentWidth, 0, left + contentWidth + swipeView.menuWidth, menuHeight);
        } else if (changedView == swipeView.menuView) {
            swipeView.contentView.layout(left - contentWidth, 0, left, contentHeight);
        }
    }


    @Override
    public final void onViewReleased(View releasedChild, float xvel, float yvel) {
        // A rightward fling faster than 200 dp closes an open menu, and a leftward one opens a
        // closed menu. A fling toward the state the menu is already in, or a slow release, falls
        // through to the half-way rule.
        if (xvel > StringUtils.dpToPx(200f)) {
            if (swipeView.open) {
                swipeView.closeMenu();
                return;
            }
        } else if (xvel < StringUtils.dpToPx(-200f) && !swipeView.open) {
            swipeView.openMenu();
            return;
        }

        // Otherwise settle on whichever side is nearer
        if (-swipeView.contentView.getLeft() < swipeView.menuWidth / 2.0f) {
            swipeView.closeMenu();
            return;
        } else {
            swipeView.openMenu();
            return;
        }
    }
}
