/*
 * Keeps the adapter owner's swipeMenu pointing at the row that most recently opened.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

/**
 * 滑动状态事件
 * 记录当前处于打开状态的侧滑项
 */
final class SwipeStateListener implements SwipeListener {
    final MyStockAdapter holder;

    SwipeStateListener(MyStockAdapter holder1) {
        holder = holder1;
    }

    @Override
    public final void onSwipeStateChanged(HorizontalSwipeView swipeView, boolean opened) {
        // 打开本item的话holder.owner.swipeMenu = swipeView
        // 关闭本item的话holder.owner.swipeMenu = null
        if (opened) {
            holder.owner.swipeMenu = swipeView;
        } else if (holder.owner.swipeMenu == swipeView) {
            holder.owner.swipeMenu = null;
            return;
        }
    }
}
