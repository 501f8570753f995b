/*
 * Shows the stocks of one secondary region page by page. initContent sets the column layout, takes
 * the region name from the intent, installs RegionPagerListener as the data source and sends the
 * first page request at once. RegionDetailHandler receives each page and sets hasMore, and
 * RegionPagerListener moves pageStart and calls requestPage again.
 */
package com.wellebex.winner.application.hsactivity.quote.block;

import android.os.Handler;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractBaseHListActivity;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.TradeRequests;

import java.util.ArrayList;

public class RegionDetailListActivity extends AbstractBaseHListActivity
{
    private String regionName;
    /**
     * Offset of the first row of the current page; within this code only RegionPagerListener
     * changes it.
     */
    int pageStart = 0;
    int pageSize = 20;
    ArrayList<Holding> items = new ArrayList<Holding>();

    public Handler handler = new RegionDetailHandler(this);
    protected boolean hasMore;

    final void requestPage()
    {
        showProgressDialog();
        // One row more than pageSize is requested so that the handler can tell whether a further
        // page exists.
        TradeRequests.sendRegionPage(regionName, pageStart, pageSize + 1, handler);
    }

    @Override
    protected final void initContent()
    {
        this.columnTitles = new String[] { "证券名称", "最新", "涨幅", "涨跌", "昨收", "成交量", "成交额", "最高", "最低",
                "振幅", "量比", "换手", "市盈", "市净率" };

        this.columnIds = new int[] { -1, 10049, 10057, 10050, 10059, 10171, 10067, 10053, 10054,
                10070, 10060, -1, -1, -1 };

        this.columnTypes = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 8, 72 };

        this.columnFormats = new byte[] { 0, 1, 2, 4, 3, 5, 6, 7, 22, 23, 10,
                13, 12, 15, 16 };

        this.sortId = 10049;
        this.markedId = 4353;
        this.title = this.getIntent().getStringExtra("secondary_region_name");
        this.regionName = title;
        loadOnStart = true;
        setDataSource(new RegionPagerListener(this));
        requestPage();
    }
}
