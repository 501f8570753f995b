/*
 * Handles clicks on the horizontal list's column headers. The clicked column becomes the sort
 * column and the sort order is chosen; the list then restarts from row 0, sets the title bar text
 * and requests a new page and sorted quote. The header's tag must be an Integer column index.
 * Columns whose id is -1 are not sortable and are ignored.
 */
package com.wellebex.winner.application.base.viewImpl;

import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.application.manager.page.TitleBarManager;

final class HListTabClickListener implements View.OnClickListener {
    final AbstractSinglePageHListView listView;

    HListTabClickListener(AbstractSinglePageHListView view) {
        this.listView = view;
    }

    @Override
    public final void onClick(View view) {
        int lastFieldId = this.listView.sortFieldId;
        if (view instanceof TextView && view.getTag() != null) {
            // The cast fails with ClassCastException if the tag is not an Integer.
            int colIndex = (Integer) view.getTag();
            if (this.listView.columnIds[colIndex] == -1) {
                return;
            }

            this.listView.initialized = true;
            // sortFieldId still holds the old column here, so the previously sorted header is
            // reset to its mapped title before the switch.
            if (this.listView.columnIdToTitle.get(this.listView.sortFieldId) != null) {
                this.listView.hListView.setTitleText(this.listView.sortLabelColumn, this.listView.columnIdToTitle.get(this.listView.sortFieldId));
            }

            this.listView.sortLabelColumn = colIndex;
            this.listView.sortFieldId = this.listView.columnIds[this.listView.sortLabelColumn];
            // A new column always starts with sortOrder 1. Clicking the same column flips the
            // order between 0 and 1 by XOR. The exception is while isLoading with order 0 on a
            // nonzero field: then sorting falls back to column 0 with sortFieldId set to pageCount
            // and no label.
            if (lastFieldId != this.listView.sortFieldId) {
                this.listView.sortOrder = 1;
            } else if (this.listView.isLoading) {
                if (this.listView.sortOrder == 0 && this.listView.sortFieldId != 0) {
                    this.listView.sortLabelColumn = 0;
                    this.listView.sortFieldId = this.listView.pageCount;
                    this.listView.sortLabel = null;
                } else {
                    AbstractSinglePageHListView listView = this.listView;
                    listView.sortOrder ^= 1;
                }
            } else {
                AbstractSinglePageHListView listView = this.listView;
                listView.sortOrder ^= 1;
            }

            // Zeroing pageSize and startIndex makes the new sort load from the first row.
            this.listView.pageSize = 0;
            this.listView.startIndex = 0;
            if (this.listView.columnIdToTitle.get(this.listView.sortFieldId) != null) {
                this.listView.sortLabel = this.listView.columnIdToTitle.get(this.listView.sortFieldId);
            }

            TitleBarManager.getInstance().setTitle(this.listView.buildTitle());
            this.listView.requestPage();
            this.listView.requestSortedQuote();
        }
    }
}
