/*
 * Pages an AbstractBaseHListView through ActionCallback: onShow moves one page back and onHide one
 * page forward, each by setting startIndex and calling requestData.
 */
package com.wellebex.winner.application.base.viewImpl;

import com.wellebex.winner.application.widget.ActionCallback;
import com.wellebex.winner.tools.StringUtils;

final class PageNavListener implements ActionCallback {


    final AbstractBaseHListView listView;

    PageNavListener(AbstractBaseHListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onShow() {
        if (this.listView.pageIndex == 0) {
            String msg = "已经是第一页";
            // On the first page, when sorting by a non-zero field in a column other than 0, that
            // column's view is clicked instead of paging.
            if (this.listView.sortFieldId != 0 && this.listView.sortColumn != 0) {
                this.listView.listView.getColumnView(this.listView.sortColumn).performClick();
                msg = "切换排序";
            }
            StringUtils.showToast(msg);
            this.listView.listView.stopRefreshing();
            return;
        }
        // Example: pageIndex 40 with pageSize 20 requests from row 20; the short cast wraps any
        // value above 32767.
        this.listView.startIndex = (short) (this.listView.pageIndex - this.listView.pageSize);
        this.listView.requestData();
    }

    @Override
    public final void onHide() {
        if (!this.listView.hasMore) {
            StringUtils.showToast("已经是最后一页了");
            this.listView.listView.stopRefreshing();
            return;
        }
        this.listView.startIndex = (short) (this.listView.pageIndex + this.listView.pageSize);
        this.listView.requestData();
    }
}
