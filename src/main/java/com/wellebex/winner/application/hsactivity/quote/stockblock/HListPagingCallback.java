/*
 * Paging callback for BaseHList. onShow moves one page back and onHide one page forward by
 * changing requestOffset, then each notifies the page listener. currentOffset itself changes only
 * when BlockListHandler receives the reply.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

import com.wellebex.winner.application.widget.ActionCallback;
import com.wellebex.winner.tools.StringUtils;

final class HListPagingCallback implements ActionCallback {

    final BaseHList hList;
    HListPagingCallback(BaseHList list) {
        hList = list;
    }

    @Override
    public final void onShow() {
        // The first page has no page before it. If the list has a sort field and the sort column
        // is not column 0, this clicks that column's header instead, which flips the sort order.
        if (hList.currentOffset == 0) {
            String msg;
            if (hList.sortFieldId == 0 || hList.sortColumn == 0) {
                msg = "已经是第一页";
            } else {
                hList.getColumnView(hList.sortColumn).performClick();
                msg = "切换排序";
            }
            StringUtils.showToast(msg);
            return;
        }
        // For example, currentOffset 40 and pageSize 20 give a request offset of 20.
        hList.requestOffset = (short) (hList.currentOffset - hList.pageSize);
        if (hList.pageListener != null) {
            hList.pageListener.onPageChanged();
        }
    }

    @Override
    public final void onHide() {
        // Forward paging stops once the last reply held no extra row.
        if (!hList.hasNextPage) {
            StringUtils.showToast("已经是最后一页了");
            return;
        }
        hList.requestOffset = (short) (hList.currentOffset + hList.pageSize);
        if (hList.pageListener != null) {
            hList.pageListener.onPageChanged();
        }
    }
}
