/*
 * Drives pull-to-load on touch. ACTION_DOWN stores the finger's Y in pageNumber, and each move
 * compares against it: a finger above its start sets pagingEnabled to true. If not all rows fit on
 * screen, pulling past the top or bottom claims isLoading and calls AbstractListView.handleScroll.
 * ACTION_UP resets the loading state and records the final direction. Every path returns false, so
 * the list still handles the touch itself.
 */
package com.wellebex.winner.application.base.viewImpl;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

final class ListTouchListener implements View.OnTouchListener {
    final AbstractListView listView;
    /**
     * -1 means no reference top is recorded yet; the first move that finds the child sets it.
     */
    int lastChildTop;

    ListTouchListener(AbstractListView view) {
        this.listView = view;
        this.lastChildTop = -1;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                this.listView.pageNumber = (int) event.getY();
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                ListView listView = this.listView.getListView();
                int totalCount = listView.getCount();
                int lastVisiblePos = listView.getLastVisiblePosition();
                int firstVisiblePos = listView.getFirstVisiblePosition();
                int childCount = listView.getChildCount();

                if (event.getY() < (float) this.listView.pageNumber) {
                    this.listView.pagingEnabled = true;
                } else {
                    this.listView.pagingEnabled = false;
                }

                // When every row fits on screen there is nothing more to load, so no load is
                // started.
                if (childCount != totalCount) {
                    if (this.lastChildTop == -1) {
                        // This is the child just above the last visible one: first 10 and last 19
                        // give child 8, which is row 18.
                        int lastPos = lastVisiblePos - firstVisiblePos - 1;
                        if (listView.getChildAt(lastPos) != null) {
                            this.lastChildTop = listView.getChildAt(lastPos).getTop();
                        }
                    }

                    // load another page when the list is pulled past its top or its bottom
                    final AbstractListView listView1 = this.listView;
                    AbstractListView list;
                    // Top pull: while moving down, the first child's top edge has been dragged
                    // more than 50 px below the list's top.
                    if (!listView1.pagingEnabled && listView.getChildAt(0) != null && listView.getChildAt(0).getTop() > 50) {
                        if (listView1.isLoading) break;
                        listView1.isLoading = true;
                        list = this.listView;
                    } else if (listView1.pagingEnabled && totalCount - 1 == lastVisiblePos) {
                        // Bottom pull: the last row is visible, and the last visible child's top
                        // is above the reference top recorded on the first move.
                        int lastPos = lastVisiblePos - firstVisiblePos;
                        if (listView.getChildAt(lastPos) == null || listView.getChildAt(lastPos).getTop() >= this.lastChildTop || listView1.isLoading) {
                            break;
                        }

                        listView1.isLoading = true;
                        list = this.listView;
                    } else {
                        break;
                    }

                    AbstractListView.handleScroll(list, firstVisiblePos, lastVisiblePos, totalCount);
                    break;
                }

                return false;
            }
            case MotionEvent.ACTION_UP: {
                if (this.listView.isLoading) {
                    // loadedCount is zeroed only after a gesture that claimed a load, and this
                    // happens before isLoading is cleared.
                    this.listView.loadedCount = 0;
                }

                this.listView.isLoading = false;
                if (event.getY() < (float) this.listView.pageNumber) {
                    this.listView.pagingEnabled = true;
                } else {
                    this.listView.pagingEnabled = false;
                }
            }
            // ACTION_UP falls through to here, so it also returns false.
            default: {
                return false;
            }
        }
        return false;
    }
}
