/*
 * Moves RegionDetailListActivity one page back in onShow and one page forward in onHide, by
 * getPageCount rows each time. It shows a toast instead when already at the first page or when
 * hasMore is false.
 */
package com.wellebex.winner.application.hsactivity.quote.block;

import com.wellebex.winner.application.widget.ActionCallback;
import com.wellebex.winner.tools.StringUtils;

final class RegionPagerListener implements ActionCallback
{
    final RegionDetailListActivity activity;

    RegionPagerListener(RegionDetailListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onShow()
    {
        if (this.activity.pageStart == 0)
        {
            StringUtils.showToast("已经是第一页了");
        }
        else
        {
            // For example, pageStart 40 with a page count of 20 requests again from 20.
            this.activity.pageStart = (short) (this.activity.pageStart - this.activity.getPageCount());
            this.activity.requestPage();
        }
    }

    @Override
    public void onHide()
    {
        if (!this.activity.hasMore)
        {
            StringUtils.showToast("已经是最后一页了");
        }
        else
        {
            this.activity.pageStart = (short) (this.activity.pageStart + this.activity.getPageCount());
            this.activity.requestPage();
        }
    }
}
