/*
 * Runs on the UI thread after a page reply. The page number is lastPosition when that is set,
 * otherwise it is computed from pageIndex; it goes to the widget with the loading and has-more
 * flags. A "第N页" toast shows when the number differs from headerCount or lastPosition is set.
 */
package com.wellebex.winner.application.base.viewImpl;

import com.wellebex.winner.tools.StringUtils;

final class PageLabelUpdateTask implements Runnable {
    final QuoteResponseHandler owner;

    PageLabelUpdateTask(QuoteResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        String pageStr;
        int p = this.owner.listView.lastPosition;
        if (this.owner.listView.lastPosition == -1) {
            // Example: pageIndex 40 with pageSize 20 gives page 3.
            p = (this.owner.listView.pageIndex / this.owner.listView.pageSize) + 1;
            StringBuilder sb = new StringBuilder();
            sb.append("第").append(p);
            pageStr = sb.append("页").toString();
        } else {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("第").append(this.owner.listView.lastPosition);
            pageStr = sb2.append("页").toString();
        }
        this.owner.listView.listView.setPageState(p, this.owner.listView.isLoadingMore, this.owner.listView.hasMore);
        if (this.owner.listView.headerCount != p || this.owner.listView.lastPosition != -1) {
            StringUtils.showToast(pageStr);
            this.owner.listView.headerCount = p;
        }
    }
}
