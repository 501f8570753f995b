/*
 * Drives page loads from raw touch moves on the activity's list. ACTION_DOWN stores the start Y in
 * activity.scrollOffset. Each ACTION_MOVE sets isForward from the finger's direction and checks
 * whether the list is pulled past its top or pushed past its bottom. ACTION_UP clears
 * isLoadingPage so the next gesture may load again. Every path returns false, so the list still
 * gets the event and scrolls.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

// 触控监听器 - 处理滑动事件中的翻页判定
final class ListTouchListener implements View.OnTouchListener {
    final AbstractListActivity activity;
    /**
     * Top of the second-to-last visible child, captured once at the first qualifying move and used
     * as the bottom-edge threshold; -1 means it has not been captured yet.
     */
    int anchorTop;

    ListTouchListener(AbstractListActivity activity) {
        this.activity = activity;
        this.anchorTop = -1;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录触摸起始位置
                this.activity.scrollOffset = (int) event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                ListView listView = this.activity.getListView();
                int count = listView.getCount();
                int lastVisible = listView.getLastVisiblePosition();
                int firstVisible = listView.getFirstVisiblePosition();
                int childCount = listView.getChildCount();
                // A finger above its start Y, that is moving up, means forward, toward later rows.
                if (event.getY() < this.activity.scrollOffset) {
                    this.activity.isForward = true;
                } else {
                    this.activity.isForward = false;
                }
                // Equal counts mean every row already has a child view, so paging is not checked.
                // Child indexes are positions minus firstVisible: with rows 10 to 18 visible,
                // child 7 is the second-to-last.
                if (childCount != count) {
                    // 记录倒数第二个可见item的顶部位置
                    if (this.anchorTop == -1 && listView.getChildAt(lastVisible - firstVisible - 1) != null)
                        this.anchorTop = listView.getChildAt(lastVisible - firstVisible - 1).getTop();
                    // 列表顶部继续下拉：触发翻页
                    if (!this.activity.isForward && listView.getChildAt(0) != null &&
                            listView.getChildAt(0).getTop() > 50 && !this.activity.isLoadingPage) {
                        // Reached when dragging backward with the first child's top more than 50
                        // pixels down; loading is flagged before the call so later moves skip it.
                        this.activity.isLoadingPage = true;
                        AbstractListActivity.handlePageScroll(this.activity, firstVisible, lastVisible, count);
                        return false;
                    }
                    // 列表底部继续上滑：触发翻页
                    if ((!this.activity.isForward) || (count - 1 != lastVisible) ||
                            (listView.getChildAt(lastVisible - firstVisible) == null) ||
                            (listView.getChildAt(lastVisible - firstVisible).getTop() >= this.anchorTop) ||
                            (this.activity.isLoadingPage))
                        break;
                    // Reached on a forward drag with the last row visible and its child risen
                    // above anchorTop.
                    this.activity.isLoadingPage = true;
                    AbstractListActivity.handlePageScroll(this.activity, firstVisible, lastVisible, count);
                    return false;
                }
                break;

            case MotionEvent.ACTION_UP:
                // 触摸结束，重置加载状态
                if (this.activity.isLoadingPage) {
                    // A load happened during this gesture, so lastPosition is reset to 0.
                    this.activity.lastPosition = 0;
                }
                this.activity.isLoadingPage = false;
                // 向上滑动
                if (event.getY() < this.activity.scrollOffset) {
                    this.activity.isForward = true;
                    return false;
                }

                // 向下滑动
                this.activity.isForward = false;
                break;

            default:
                return false;
        }
        return false;
    }
}
