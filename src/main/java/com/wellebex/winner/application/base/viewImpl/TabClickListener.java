/*
 * Handles clicks on column headers of an AbstractBaseHListView, reading the column index from the
 * view's Integer tag. A click restores the old sort column's plain title, makes the clicked column
 * the sort column and picks the order. It then resets paging to the start, refreshes the header
 * and requests data.
 */
package com.wellebex.winner.application.base.viewImpl;

import android.view.View;
import android.widget.TextView;

final class TabClickListener implements View.OnClickListener {
    final AbstractBaseHListView listView;

    TabClickListener(AbstractBaseHListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onClick(View view) {
        int oldId = this.listView.sortFieldId;
        if ((view instanceof TextView) && view.getTag() != null) {
            int tag = ((Integer) view.getTag()).intValue();
            // Columns whose id is -1 are not sortable, so clicks on them are ignored.
            if (this.listView.columnIds[tag] != -1) {
                if (this.listView.columnTitleMap.get(this.listView.sortFieldId) != null) {
                    this.listView.listView.setColumnText(this.listView.sortColumn, this.listView.columnTitleMap.get(this.listView.sortFieldId));
                }
                this.listView.sortColumn = tag;
                this.listView.sortFieldId = this.listView.columnIds[this.listView.sortColumn];
                // Clicking the current sort column again flips sortOrder between 0 and 1. While
                // loading with order 0 on a non-zero field, sorting instead falls back to column 0
                // with field offset and no field name.
                if (oldId == this.listView.sortFieldId) {
                    if (!this.listView.loading) {
                        this.listView.sortOrder ^= 1;
                    } else if (this.listView.sortOrder != 0 || this.listView.sortFieldId == 0) {
                        this.listView.sortOrder ^= 1;
                    } else {
                        this.listView.sortColumn = 0;
                        this.listView.sortFieldId = this.listView.offset;
                        this.listView.sortFieldName = null;
                    }
                } else {
                    // A newly chosen column always starts with sortOrder 1.
                    this.listView.sortOrder = 1;
                }
                this.listView.pageIndex = 0;
                this.listView.startIndex = 0;
                if (this.listView.columnTitleMap.get(this.listView.sortFieldId) != null) {
                    this.listView.sortFieldName = this.listView.columnTitleMap.get(this.listView.sortFieldId);
                }
                AbstractBaseHListView.showMessage(this.listView.updateSortHeader());
                this.listView.requestData();
            }
        }
    }
}
