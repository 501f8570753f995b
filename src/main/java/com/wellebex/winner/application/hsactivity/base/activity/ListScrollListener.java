/*
 * Detects when a list has been pushed against its top or bottom and asks the activity for the next
 * page in that direction. When a touch scroll starts, it saves the screen Y of the edge child on
 * the side the user is heading: the last child when isForward is set, the first child otherwise.
 * When scrolling goes idle or a fling starts, it measures the same child again. An unchanged Y,
 * together with the first or last row being visible, means the list could not move. isForward is
 * set by the touch and key listeners. isLoadingPage is set before handlePageScroll, so one gesture
 * asks for one load until ListTouchListener clears the flag on ACTION_UP.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;
import android.widget.AbsListView;

// 滚动监听器 - 处理列表滚动到边界时的翻页触发
final class ListScrollListener implements AbsListView.OnScrollListener {
	final AbstractListActivity activity;
    private int firstVisible;    // 当前第一个可见item位置
    private int lastVisible;     // 当前最后一个可见item位置
    private int childCount;      // 可见子View数量
    private int itemCount;       // 总item数量
    /**
     * Keeps Java's default 0 until the first touch scroll, since the constructor does not set it.
     */
    private int lastScreenY;     // 开始触摸滑动时边缘item的屏幕Y坐标

    ListScrollListener(AbstractListActivity activity) {
        this.activity = activity;
        this.firstVisible = 0;
        this.childCount = 0;
        this.lastVisible = 0;
        this.itemCount = 0;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (view == null) return;
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // 完全停止滚动
                this.firstVisible = view.getFirstVisiblePosition();
                this.lastVisible = view.getLastVisiblePosition();
                this.childCount = view.getChildCount();
                this.itemCount = view.getCount();
                View stoppedView = null;
                // Stays {0, 0} when no edge child exists, so a Y of 0 is compared with
                // lastScreenY.
                int[] stoppedLocation = new int[2];
                // 获取当前位置坐标用于判断是否滚动
                if (this.activity.isForward) {
                    // getChildAt returns null for an out-of-range index, which covers childCount 0
                    // here.
                    if (view.getChildAt(this.childCount - 1) != null)
                        stoppedView = view.getChildAt(this.childCount - 1);
                } else {
                    if (view.getChildAt(0) != null)
                        stoppedView = view.getChildAt(0);
                }
                if (stoppedView != null)
                    stoppedView.getLocationOnScreen(stoppedLocation);
                // Equal Y means the edge child is where it was when the finger went down, for
                // example 1200 saved and 1200 now. A top-edge load also needs the first row
                // visible while moving backward.
                if (stoppedLocation[1] == this.lastScreenY) {
                    // 位置未变：滚动到边界，触发翻页
                    if ((this.firstVisible == 0)
                            && (!this.activity.isForward) && (!this.activity.isLoadingPage)) {
                        this.activity.isLoadingPage = true;
                        AbstractListActivity.handlePageScroll(this.activity, this.firstVisible, this.lastVisible, this.itemCount);
                        return;
                    }
                    // Bottom edge: with 50 rows, the last visible position must be 49 while moving
                    // forward.
                    if ((this.lastVisible == this.itemCount - 1) &&
                            (this.activity.isForward) &&
                            (!this.activity.isLoadingPage)) {
                        this.activity.isLoadingPage = true;
                        AbstractListActivity.handlePageScroll(this.activity, this.firstVisible, this.lastVisible, this.itemCount);
                        return;
                    }
                }
                break;

            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                // 手指触摸滑动
                this.firstVisible = view.getFirstVisiblePosition();
                this.lastVisible = view.getLastVisiblePosition();
                this.childCount = view.getChildCount();
                this.itemCount = view.getCount();
				View touchView = null;
				// Starts at Integer.MAX_VALUE so that, if no child can be measured, lastScreenY
				// never matches an on-screen or default 0 Y and no page is requested.
				int[] touchLocation = new int[] { Integer.MAX_VALUE, Integer.MAX_VALUE };
				try {
					// Moving backward, or having no children at all, measures the first child;
					// otherwise the last child is measured.
					if ((!this.activity.isForward) || (this.childCount <= 0)) {
						if (view.getChildAt(0) != null)
							touchView = view.getChildAt(0);
					} else if (view.getChildAt(this.childCount - 1) != null)
						touchView = view.getChildAt(this.childCount - 1);
					if (touchView != null)
						touchView.getLocationOnScreen(touchLocation);
				} catch (Exception e) {
					// A failure while measuring leaves lastScreenY at MAX_VALUE once the stack
					// trace is printed.
					com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
				}
				this.lastScreenY = touchLocation[1];
				break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
            	// 惯性滚动（fling）
                this.firstVisible = view.getFirstVisiblePosition();
                this.lastVisible = view.getLastVisiblePosition();
                this.childCount = view.getChildCount();
                this.itemCount = view.getCount();
                View flingView = null;
                int[] flingLocation = new int[2];
                if (this.activity.isForward) {
                    if (view.getChildAt(this.childCount - 1) != null)
                        flingView = view.getChildAt(this.childCount - 1);
                } else if (view.getChildAt(0) != null) {
                    flingView = view.getChildAt(0);
                }

                if (flingView != null)
                    flingView.getLocationOnScreen(flingLocation);
                // A fling that starts with the edge child still at its touch-start Y gets the same
                // edge check as the idle case.
                if (flingLocation[1] == this.lastScreenY) {
                    if ((this.firstVisible == 0) && (!this.activity.isForward) &&
                            (!this.activity.isLoadingPage)) {
                        this.activity.isLoadingPage = true;
                        AbstractListActivity.handlePageScroll(this.activity, this.firstVisible, this.lastVisible, this.itemCount);
                        return;
                    }
                    if ((this.lastVisible == this.itemCount - 1) &&
                            (this.activity.isForward) && (!this.activity.isLoadingPage)) {
                        this.activity.isLoadingPage = true;
                        AbstractListActivity.handlePageScroll(this.activity, this.firstVisible, this.lastVisible, this.itemCount);
                        return;
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int[] location = new int[2];
        View lastView = view.getChildAt(firstVisibleItem + visibleItemCount - 1);
        if (lastView != null) {
            lastView.getLocationInWindow(location);
        }
    }
}
