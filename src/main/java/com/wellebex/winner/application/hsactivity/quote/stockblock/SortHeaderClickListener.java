/*
 * Header click handler that BaseHList.setColumns installs. Clicking a sortable column does one of
 * two things. It toggles the order if the column's field is already the sort field. Otherwise it
 * switches to the new field in descending order from the first page. It then moves the arrow label
 * and notifies the sort listener.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

import android.view.View;
import android.widget.TextView;

/** 单击头列文件，列表进行重新排序 */
final class SortHeaderClickListener implements View.OnClickListener {

    final BaseHList hList;
    String sortLabel;
    SortHeaderClickListener(BaseHList list) {
        hList = list;
        sortLabel = null;
    }

    /** 重写的view点击事件 */
    @Override
    public final void onClick(final View v) {
        int oldSortField = hList.sortFieldId;
        if (v instanceof TextView) {
            if (v.getTag() == null) {
                return;
            }
            // The tag holds the column index. Columns whose id is -1 cannot be sorted, so clicks
            // on them do nothing.
            int column = (Integer) v.getTag();
            if (hList.columnIds[column] != -1) {
                // Puts the plain title back on the previous sort column before the arrow moves.
                if (hList.fieldNames.get(hList.sortFieldId) != null) {
                    hList.setTitleText(hList.sortColumn, hList.fieldNames.get(hList.sortFieldId));
                }
                hList.sortColumn = column;
                hList.sortFieldId = hList.columnIds[hList.sortColumn];
                // Clicking the same field again flips sortOrder between 1 and 0. A new field
                // starts at sortOrder 1 with both offsets at 0.
                if (oldSortField == hList.sortFieldId) {
                    hList.sortOrder ^= 1;
                } else {
                    hList.currentOffset = 0;
                    hList.requestOffset = 0;
                    hList.sortOrder = 1;
                }
                if (hList.sortOrder == 0) {
                    sortLabel = hList.fieldNames.get(hList.sortFieldId) + "\u2191";
                } else {
                    sortLabel = hList.fieldNames.get(hList.sortFieldId) + "\u2193";
                }
                hList.updateSortHeader(hList.sortColumn, sortLabel);
                // A non-empty secondaryLabel replaces the arrowed label on the sorted column.
                if (hList.secondaryLabel != null && hList.secondaryLabel.length() != 0) {
                    hList.setTitleText(hList.sortColumn, hList.secondaryLabel);
                }
                if (hList.sortListener != null) {
                    hList.sortListener.onSortChanged();
                }
            }
        }
    }
}
