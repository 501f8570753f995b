/*
 * Changes the sort column when a header TextView whose tag holds a column index is clicked.
 * Clicking the current column flips sortOrder, and clicking another column starts it at 1. The
 * list then restarts at row 0, the title is rebuilt and requestData is called. requestPending
 * makes SinglePageDataHandler rebuild the title again when the reply arrives.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;
import android.widget.TextView;

// 排序标签点击监听器
final class SinglePageTagClickListener implements View.OnClickListener {
    final AbstractSinglePageHListActivity activity;

    SinglePageTagClickListener(AbstractSinglePageHListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int previousKey = this.activity.sortKey;
        // The tag must be an Integer index into columnIds; views without a tag are ignored.
        if (((view instanceof TextView)) && (view.getTag() != null)) {
            int tagIndex = ((Integer)view.getTag()).intValue();
            // A column id of -1 makes the click do nothing.
            if (this.activity.columnIds[tagIndex] == -1)
                return;
            this.activity.requestPending = true;
            // The column sorted so far gets its name from columnNames back as title text before
            // titleIndex moves.
            if (this.activity.columnNames.get(this.activity.sortKey) != null) {
                this.activity.listView.setTitleText(this.activity.titleIndex, this.activity.columnNames.get(this.activity.sortKey));
            }
            this.activity.titleIndex = tagIndex;
            this.activity.sortKey = this.activity.columnIds[this.activity.titleIndex];
            if (this.activity.requestHelper != null) {
                SinglePageCallback callback = this.activity.requestHelper;
                int currentKey = this.activity.sortKey;
            }
            if (previousKey == this.activity.sortKey)
                if (this.activity.loading) {
                    // While loading, a click on the same nonzero column with sortOrder 0 switches
                    // to the first column and clears sortLabel instead of toggling.
                    if ((this.activity.sortOrder == 0) && (this.activity.sortKey != 0)) {
                        this.activity.titleIndex = 0;
                        this.activity.sortKey = this.activity.scrollOffset;
                        this.activity.sortLabel = null;
                    } else {
                        AbstractSinglePageHListActivity owner = this.activity;
                        // XOR with 1 flips 0 to 1 and 1 to 0.
                        owner.sortOrder ^= 1;
                    }
                } else {
                    AbstractSinglePageHListActivity owner = this.activity;
                    owner.sortOrder ^= 1;
                }
            else {
                this.activity.sortOrder = 1;
            }
            // Both the request start and the page offset restart at row 0 for the new ordering.
            this.activity.pageOffset = (this.activity.startIndex = 0);
            if (this.activity.columnNames.get(this.activity.sortKey) != null)
                this.activity.sortLabel = this.activity.columnNames.get(this.activity.sortKey);
            this.activity.setCustomeTitle(this.activity.buildTitle());
            this.activity.requestData();
        }
    }
}
