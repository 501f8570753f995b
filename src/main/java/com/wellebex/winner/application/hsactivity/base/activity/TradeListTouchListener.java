/*
 * Touch-driven paging for the trade list, the counterpart of ListTouchListener working on
 * AbstractTradeListActivity state. ACTION_DOWN saves the start Y in pendingIndex. ACTION_MOVE sets
 * isDownwardPaging when the finger is above that Y, and calls onListScrolled when the list is
 * dragged past its first row or pushed past its last. ACTION_UP clears isLoading so a new gesture
 * can load again. It returns false everywhere, leaving scrolling to the list.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

// 触控监听器 - 处理触摸翻页
final class TradeListTouchListener implements View.OnTouchListener {
    final AbstractTradeListActivity activity;
    /**
     * Stays -1 until the first move on a list that does not fit; then it holds the top of the
     * second-to-last visible child as the bottom-edge threshold.
     */
    int anchorTop;

    TradeListTouchListener(AbstractTradeListActivity activity) {
        this.activity = activity;
        this.anchorTop = -1;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.activity.pendingIndex = ((int)event.getY());
                break;

            case MotionEvent.ACTION_MOVE:
                ListView listView = this.activity.getListView();
                int count = listView.getCount();
                int lastVisible = listView.getLastVisiblePosition();
                int firstVisible = listView.getFirstVisiblePosition();
                int childCount = listView.getChildCount();
                if (event.getY() < this.activity.pendingIndex) {
                    this.activity.isDownwardPaging = true;
                } else {
                    this.activity.isDownwardPaging = false;
                }
                // When every row has a child view the list is fully shown and no paging is tried.
                // With rows 5 to 12 visible, child index 12 - 5 - 1 = 6 is the second-to-last
                // child.
                if (childCount != count) {
                    // 记录倒数第二个可见item的顶部位置
                    if ((this.anchorTop == -1) && (listView.getChildAt(lastVisible - firstVisible - 1) != null))
                        this.anchorTop = listView.getChildAt(lastVisible - firstVisible - 1).getTop();
                    // Pulling down with the first child's top more than 50 pixels down triggers
                    // the earlier-page load, once per gesture because of isLoading.
                    if ((!this.activity.isDownwardPaging) && (listView.getChildAt(0) != null) &&
                            (listView.getChildAt(0).getTop() > 50) && (!this.activity.isLoading)) {
                        this.activity.isLoading = true;
                        this.activity.onListScrolled(firstVisible, lastVisible, count);
                        return false;
                    }
                    // The later-page load needs upward movement, the last row visible and its
                    // child risen above anchorTop.
                    if ((!this.activity.isDownwardPaging) || (count - 1 != lastVisible) ||
                            (listView.getChildAt(lastVisible - firstVisible) == null) ||
                            (listView.getChildAt(lastVisible - firstVisible).getTop() >= this.anchorTop) ||
                            (this.activity.isLoading))
                        break;
                    this.activity.isLoading = true;
                    this.activity.onListScrolled(firstVisible, lastVisible, count);
                    return false;
                }
                break;

            case MotionEvent.ACTION_UP:
                if (this.activity.isLoading) {
                    // pageIndex resets to 0 only after a gesture that started a load.
                    this.activity.pageIndex = 0;
                }
                this.activity.isLoading = false;
                if (event.getY() < this.activity.pendingIndex) {
                    this.activity.isDownwardPaging = true;
                    return false;
                }
                this.activity.isDownwardPaging = false;
                break;

            default:
                return false;
        }
        return false;
    }
}
