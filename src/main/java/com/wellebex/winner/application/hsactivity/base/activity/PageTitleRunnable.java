/*
 * UI runnable that sets the list's page number and previous/next state after a load and toasts the
 * page number when it changes.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import com.wellebex.winner.tools.StringUtils;

final class PageTitleRunnable implements Runnable {
    final QueryResultHandler parent;

    PageTitleRunnable(QueryResultHandler parent) {
        this.parent = parent;
    }

    public final void run() {
        int i;
        String str;
        // With no pending request id the page comes from the offset: startPos 40 and pageCount 20
        // give 1 + 2 = 3; otherwise pendingRequestId is used as the page.
        if (this.parent.activity.pendingRequestId == -1) {
            i = 1 + this.parent.activity.startPos
                    / this.parent.activity.pageCount;
            str = "第" + i;
        } else {
            i = this.parent.activity.pendingRequestId;
            str = "第" + i;
        }
        String toteal = str + "页";
        this.parent.activity.listView.setPageState(i,
                this.parent.activity.hasPrevPage, this.parent.activity.hasNextPage);
        // The toast shows only if the page differs from pendingCount or a request id is pending;
        // pendingCount then records the page shown.
        if ((this.parent.activity.pendingCount != i) || (this.parent.activity.pendingRequestId != -1)) {
            StringUtils.showToast(toteal);
            this.parent.activity.pendingCount = i;
        }
    }
}
