package com.wellebex.winner.application.base.viewImpl;

import android.view.View;
import android.widget.AbsListView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

/**
 * Starts a page load when a scroll ends against the list's top or bottom. When a touch scroll
 * begins, it stores the screen Y of an edge item: the last visible child while pagingEnabled
 * signals downward movement, otherwise the first child. When a fling or idle state follows, it
 * measures the same edge item again. An unchanged Y means the list could not move. If no load is
 * already running, it then claims isLoading and calls AbstractListView.handleScroll with the
 * visible range. isLoading stays set until ListTouchListener clears it on ACTION_UP, so each
 * gesture triggers at most one load.
 */
final class ListScrollListener implements AbsListView.OnScrollListener {
    final AbstractListView listView;
    private int firstVisible;
    private int visibleCount;
    private int lastVisible;
    private int totalCount;
    /**
     * Holds the edge item's screen Y from the last touch-scroll start. It defaults to 0 and is
     * compared against each fling or idle reading.
     */
    private int lastItemTop;

    ListScrollListener(AbstractListView view) {
        this.listView = view;
        this.firstVisible = 0;
        this.visibleCount = 0;
        this.lastVisible = 0;
        this.totalCount = 0;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // A null list view is ignored rather than measured.
        if (view == null) {
            return;
        }

        AbstractListView listView;
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING: {
                // The positions are read fresh on each state change because scrolling has moved
                // them since the last call.
                this.firstVisible = view.getFirstVisiblePosition();
                this.lastVisible = view.getLastVisiblePosition();
                this.visibleCount = view.getChildCount();
                this.totalCount = view.getCount();
                int[] pos = new int[2];

                // pagingEnabled means the user was moving down, so the bottom child is the edge
                // watched; otherwise it is the top child. If the child is missing, pos stays at 0.
                if(this.listView.pagingEnabled) {
                    if (view.getChildAt(this.visibleCount - 1) != null) {
                        View firstItem = view.getChildAt(this.visibleCount - 1);
                        firstItem.getLocationOnScreen(pos);
                    }
                } else if(view.getChildAt(0) != null) {
                    View firstItem = view.getChildAt(0);
                    firstItem.getLocationOnScreen(pos);
                }

                // the edge item has not moved since the scroll began: the list is at its top or bottom
                if (pos[1] != this.lastItemTop) {
                    break;
                }

                // Top case: the first row is visible, movement was upward, and nothing is loading.
                // For example, firstVisible 0 with pagingEnabled false claims a load.
                if (firstVisible == 0 && !this.listView.pagingEnabled && !this.listView.isLoading) {
                    // Setting isLoading before handleScroll stops a later fling or idle event of
                    // the same gesture from starting a second load.
                    this.listView.isLoading = true;
                    listView = this.listView;
                } else {
                    // Bottom case: with 50 rows, lastVisible must be 49, movement must be
                    // downward, and no load may be running.
                    if (this.lastVisible != this.totalCount - 1 || !this.listView.pagingEnabled || this.listView.isLoading) {
                        break;
                    }

                    this.listView.isLoading = true;
                    listView = this.listView;
                }

                AbstractListView.handleScroll(listView, this.firstVisible, this.lastVisible, this.totalCount);
                break;
            }

            // The idle state repeats the fling check, so a scroll that stops without a fling can
            // still trigger a load.
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: {
                this.firstVisible = view.getFirstVisiblePosition();
                this.lastVisible = view.getLastVisiblePosition();
                this.visibleCount = view.getChildCount();
                this.totalCount = view.getCount();
                int[] pos = new int[2];

                if(this.listView.pagingEnabled) {
                    if (view.getChildAt(this.visibleCount - 1) != null) {
                        View firstItem = view.getChildAt(this.visibleCount - 1);
                        firstItem.getLocationOnScreen(pos);
                    }
                } else if(view.getChildAt(0) != null) {
                    View firstItem = view.getChildAt(0);
                    firstItem.getLocationOnScreen(pos);
                }

                if (pos[1] != this.lastItemTop) {
                    break;
                }

                if (this.firstVisible == 0 && !this.listView.pagingEnabled && !this.listView.isLoading) {
                    this.listView.isLoading = true;
                    listView = this.listView;
                } else {
                    if (this.lastVisible != this.totalCount - 1 || !this.listView.pagingEnabled || this.listView.isLoading) {
                        break;
                    }

                    this.listView.isLoading = true;
                    listView = this.listView;
                }

                AbstractListView.handleScroll(listView, this.firstVisible, this.lastVisible, this.totalCount);
                break;
            }

            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: {
                this.firstVisible = view.getFirstVisiblePosition();
                this.lastVisible = view.getLastVisiblePosition();
                this.visibleCount = view.getChildCount();
                this.totalCount = view.getCount();
                // Starting at Integer.MAX_VALUE means that, with no child to measure, lastItemTop
                // cannot equal the later fling or idle reading, which is 0 when no child exists,
                // so no load follows.
                int[] pos = new int[]{Integer.MAX_VALUE, Integer.MAX_VALUE};

                // remember where the edge item is when the touch scroll begins
                try {
                    // visibleCount > 0 keeps getChildAt from being asked for index -1 on an empty
                    // list.
                    if(this.listView.pagingEnabled && this.visibleCount > 0) {
                        if (view.getChildAt(this.visibleCount - 1) != null) {
                            View firstItem = view.getChildAt(this.visibleCount - 1);
                            firstItem.getLocationOnScreen(pos);
                        }
                    } else if(view.getChildAt(0) != null) {
                        View firstItem = view.getChildAt(0);
                        firstItem.getLocationOnScreen(pos);
                    }
                } catch (Exception e) {
                    // On failure the error is printed, and lastItemTop takes whatever pos
                    // holds.
                    ThrowableExtension.printStackTrace(e);
                }

                this.lastItemTop = pos[1];
            }
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int[] pos = new int[2];
        View lastItem = view.getChildAt(firstVisibleItem + visibleItemCount - 1);

        if (lastItem != null) {
            lastItem.getLocationInWindow(pos);
        }
    }
}
