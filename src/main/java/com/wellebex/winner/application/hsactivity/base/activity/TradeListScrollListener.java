/*
 * Decides when scrolling a trade list should start a page load. A touch scroll records the screen
 * y of the edge row in the paging direction, the last child when paging down and the first child
 * otherwise; when the list then goes idle or flings, that row's y is read again, and only if it
 * has not moved is the list treated as held at an edge. If it is then at the top while paging up,
 * or at the bottom while paging down, and no load is running, isLoading is set and onListScrolled
 * receives the visible range and item count.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;
import android.widget.AbsListView;

final class TradeListScrollListener implements AbsListView.OnScrollListener {
    private int childCount;

    /**
     * Screen y of the edge row taken at the start of a touch scroll; starts at 0 and is compared
     * on idle or fling to tell whether the list actually moved.
     */
    private int childTop;

    private int firstVisible;

    private int itemCount;

    private int lastVisible;
    final AbstractTradeListActivity activity;

    TradeListScrollListener(AbstractTradeListActivity activity) {
        this.activity = activity;
        this.firstVisible = 0;
        this.childCount = 0;
        this.lastVisible = 0;
        this.itemCount = 0;
    }

    public final void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3) {
        int[] arrayOfInt = new int[2];
        View localView = paramAbsListView.getChildAt(-1 + (paramInt1 + paramInt2));
        if (localView != null) {
            localView.getLocationInWindow(arrayOfInt);
        }
    }

    public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt) {
        // A null list view is ignored.
        if (paramAbsListView == null) {
            return;
        }
        switch (paramInt) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // Positions and counts are read again so the edge checks and onListScrolled use
                // the settled list.
                this.firstVisible = paramAbsListView.getFirstVisiblePosition();
                this.lastVisible = paramAbsListView.getLastVisiblePosition();
                this.childCount = paramAbsListView.getChildCount();
                this.itemCount = paramAbsListView.getCount();
                // The y stays 0 when the edge child is missing, so it matches childTop only if the
                // touch scroll also recorded 0.
                int[] arrayOfInt1 = new int[2];
                if (this.activity.isDownwardPaging) {
                    if (paramAbsListView.getChildAt(-1 + this.childCount) != null) {
                        paramAbsListView.getChildAt(-1 + this.childCount).getLocationOnScreen(arrayOfInt1);
                    }
                } else if (paramAbsListView.getChildAt(0) != null) {
                    paramAbsListView.getChildAt(0).getLocationOnScreen(arrayOfInt1);
                }

                // If the edge row moved since the touch scroll, the list scrolled normally and no
                // page load starts.
                if (arrayOfInt1[1] != this.childTop) {
                    return;
                }
                // Top case: first row visible, paging up and nothing loading starts a load;
                // otherwise the bottom case needs the last row visible (lastVisible 19 with
                // itemCount 20), paging down and nothing loading, and any other state returns.
                if ((this.firstVisible != 0) || (this.activity.isDownwardPaging) || (this.activity.isLoading)) {
                    if ((this.lastVisible != this.itemCount - 1) || (!this.activity.isDownwardPaging) || (this.activity.isLoading)) {
                        return;
                    }
                    // isLoading is set before onListScrolled, so later idle or fling events return
                    // early until it is cleared.
                    this.activity.isLoading = true;
                    break;
                }

                this.activity.isLoading = true;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                firstVisible = paramAbsListView.getFirstVisiblePosition();
                lastVisible = paramAbsListView.getLastVisiblePosition();
                childCount = paramAbsListView.getChildCount();
                itemCount = paramAbsListView.getCount();
                // Starts at Integer.MAX_VALUE so that, when no edge child is found, childTop
                // cannot match the 0 an idle or fling read gives for a missing child.
                int[] paramAbsListView22 = { Integer.MAX_VALUE, Integer.MAX_VALUE };
                try {
                    // Paging down with no children falls to the else branch, where child 0 is
                    // null, leaving MAX_VALUE.
                    if ((activity.isDownwardPaging) && (childCount > 0)) {
                        if (paramAbsListView.getChildAt(childCount - 1) != null) {
                            paramAbsListView.getChildAt(childCount - 1).getLocationOnScreen(paramAbsListView22);
                        }
                    } else if (paramAbsListView.getChildAt(0) != null) {
                        paramAbsListView.getChildAt(0).getLocationOnScreen(paramAbsListView22);
                    }
                } catch (Exception localException) {
                    // A failure while locating the row is printed, and childTop still takes the
                    // array's y, possibly MAX_VALUE.
                    com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(localException);
                }
                // A touch scroll only records childTop and never starts a load.
                childTop = paramAbsListView22[1];
                return;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                // Fling repeats the idle checks with the same rules.
                this.firstVisible = paramAbsListView.getFirstVisiblePosition();
                this.lastVisible = paramAbsListView.getLastVisiblePosition();
                this.childCount = paramAbsListView.getChildCount();
                this.itemCount = paramAbsListView.getCount();
                int[] arrayOfInt2 = new int[2];
                if (this.activity.isDownwardPaging) {
                    if (paramAbsListView.getChildAt(-1 + this.childCount) != null) {
                        paramAbsListView.getChildAt(-1 + this.childCount).getLocationOnScreen(arrayOfInt2);
                    }
                } else if (paramAbsListView.getChildAt(0) != null) {
                    paramAbsListView.getChildAt(0).getLocationOnScreen(arrayOfInt2);
                }

                if (arrayOfInt2[1] != this.childTop) {
                    return;
                }
                if ((this.firstVisible != 0) || (this.activity.isDownwardPaging) || (this.activity.isLoading)) {
                    if ((this.lastVisible != this.itemCount - 1) || (!this.activity.isDownwardPaging) || (this.activity.isLoading)) {
                        return;
                    }
                    this.activity.isLoading = true;
                    break;
                }

                this.activity.isLoading = true;
                break;
            // Other scroll states do nothing.
            default:
                return;
        }

        // Reached only after isLoading was set, with the positions read at this state change.
        this.activity.onListScrolled(this.firstVisible, this.lastVisible,
                this.itemCount);
    }
}
