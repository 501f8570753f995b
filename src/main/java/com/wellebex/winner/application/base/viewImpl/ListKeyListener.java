/*
 * Pages the list with the D-pad; only the first press of a key acts. Up on the top row loads the
 * page before currentOffset, or shows the edge toast when already at offset 0. Down on the last
 * row loads the page starting after the shown items, or shows the toast and consumes the key at
 * the end. pagingEnabled records the direction, false for up and true for down, for the toast and
 * ListScrollListener.
 */
package com.wellebex.winner.application.base.viewImpl;

import android.view.KeyEvent;
import android.view.View;

final class ListKeyListener implements View.OnKeyListener {
    final AbstractListView listView;
    private int childCount;
    private int itemCount;
    private int selectedPosition;

    ListKeyListener(AbstractListView view) {
        this.listView = view;
        this.childCount = 0;
        this.itemCount = 0;
        this.selectedPosition = 0;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the first press acts; held-key repeats and ACTION_UP are ignored.
        if (event.getRepeatCount() == 0 && event.getAction() != KeyEvent.ACTION_UP) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP: {
                    this.childCount = this.listView.getListView().getChildCount();
                    this.selectedPosition = this.listView.getListView().getSelectedItemPosition();
                    // This is set before showPageEdgeToast so the toast receives the upward
                    // direction.
                    this.listView.pagingEnabled = false;

                    if (this.selectedPosition == 0) {
                        if (this.listView.currentOffset == 0) {
                            this.listView.showPageEdgeToast(this.listView.pagingEnabled);
                        } else {
                            // The previous page starts pageSize rows earlier: offset 40 with
                            // pageSize 20 loads from 20.
                            this.listView.currentPage = (short) (this.listView.currentOffset - this.listView.pageSize);
                            if (this.listView.currentPage < 0) {
                                this.listView.currentPage = 0;
                            } else {
                                this.listView.onPageLoad(this.listView.currentPage);
                            }
                        }
                    }
                    break;
                }
                case KeyEvent.KEYCODE_DPAD_DOWN: {
                    this.childCount = this.listView.getListView().getChildCount();
                    this.itemCount = this.listView.getListView().getCount();
                    this.listView.pagingEnabled = true;
                    this.selectedPosition = this.listView.getListView().getSelectedItemPosition();

                    if (this.selectedPosition == this.itemCount - 1) {
                        // currentOffset 40 with 20 items gives 60. If getHeaderCount() also
                        // returns 60, the toast is shown; otherwise onPageChanged(60) runs.
                        if (this.listView.currentOffset + this.itemCount == this.listView.getHeaderCount()) {
                            this.listView.showPageEdgeToast(this.listView.pagingEnabled);
                            return true;
                        }

                        this.listView.currentPage = (short) (this.listView.currentOffset + this.itemCount);
                        this.listView.onPageChanged(this.listView.currentPage);
                    }
                    break;
                }
            }
        }

        // Returning false lets the list still move its selection; only the bottom-edge toast
        // consumes the key.
        return false;
    }
}
