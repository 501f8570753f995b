/*
 * Watches the visible row range of the horizontal list. When that range leaves the loaded window
 * from requestPos to scrollPos, it picks a new startIndex, requests that page and sets
 * needsNotify.
 */
package com.wellebex.winner.application.base.viewImpl;

import com.wellebex.winner.application.widget.ValuesCallback;

final class HListScrollListener implements ValuesCallback {
    final AbstractSinglePageHListView listView;

    HListScrollListener(AbstractSinglePageHListView view) {
        this.listView = view;
    }

    @Override
    public final void onValuesChanged(int first, int last) {
        if (this.listView.totalCount > 0) {
            short start;

            // request a new window of rows once the visible range leaves the loaded one
            if (this.listView.scrollPos < last || this.listView.requestPos > first) {
                // Near the end the window is pinned to the last listSize rows: totalCount 100,
                // listSize 30 and first 80 give start 70, floored at 0. Elsewhere it starts
                // defaultRowCount rows above first, so with defaultRowCount 10, first 40 gives 30.
                if (this.listView.listSize + first > this.listView.totalCount - 1) {
                    start = (short) (this.listView.totalCount - this.listView.listSize);
                    if (start < 0) {
                        start = 0;
                    }
                } else {
                    if (first - this.listView.defaultRowCount > 0) {
                        start = (short) (first - this.listView.defaultRowCount);
                    } else {
                        start = (short) first;
                    }
                }

                this.listView.startIndex = start;
                this.listView.requestPage();
                this.listView.needsNotify = true;
            }
        }
    }
}
