/*
 * Ranks the share-transfer listings of one market, chosen by the "market_type" and "market_name"
 * intent extras, with 0x1C05 and 协议转让 as defaults. initViews sets the columns and loads the
 * market, onNewIntent reloads with a new title, and handleMenuItem switches to a sub-market picked
 * from a menu.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.content.Intent;
import android.view.View;

import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.index.block.IndexItem;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.model.ContextMenuItem;
import com.wellebex.winner.model.Holding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareTransferPaimingActivity  extends AbstractSinglePageHListActivity {
    private boolean autoRefresh5 = true;
    protected List<Holding> stockList = new ArrayList<Holding>();
    private String otherLabel = "其他";
    private HashMap<String, String> nameCodeMap = new HashMap<String, String>();
    ArrayList<String> tabNames = new ArrayList<String>();
    private int maxTabs = 3;
    ArrayList<String> subMarketNames = new ArrayList<String>();
    private String marketName;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Extras of the new intent are read here, as in initViews.
        functionId = intent.getIntExtra("market_type", Short.decode("0x1C05"));
        marketName = intent.getStringExtra("market_name");
        if (marketName == null)
            marketName = "协议转让";
        setCustomeTitle(buildTitle());
        setFunction(functionId, marketName);
    }

    @Override
    protected final boolean handleMenuItem(View parent, ContextMenuItem item) {
        switch (item.id) {
            case R.string.mt_stockSubMarket:
                // The market id is the low 16 bits of the item's Integer data. The table's trimmed
                // name is preferred, and the menu title is used when the table has no entry.
                short marketId = ((Integer) item.data).shortValue();
                IndexItem obj_item = SecurityInfoTable.getInstance().getInfo(marketId);
                if (obj_item != null) {
                    setFunction(marketId, obj_item.name.trim());
                    functionBar.refresh();
                } else {
                    setFunction(marketId, item.getTitle(this).toString());
                    functionBar.refresh();
                }
                return true;
            default:
                break;
        }
        // Any other menu id is not handled here and yields false.
        return false;
    }

    @Override
    protected final void initViews() {
        columnTitles = new String[]{"证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额", "最高", "最低", "振幅",
                "量比", "换手", "市盈", "市净率",};
        columnIds = new int[]{-1, 10049, 10050, 10057, 10059, -1, 10067, 10053, 10054, 10070, 10060, 10122, -1, -1};
        requestParams = new byte[]{1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14, 12, 3, 93, 72};
        columnTypes = new byte[]{0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13, 12, 15, 16};
        // 10057 is columnIds[3], the 涨幅 column, which is the same index as titleIndex.
        sortKey = 10057;
        titleIndex = 3;
        Intent intent = super.getIntent();
        functionId = intent.getIntExtra("market_type", Short.decode("0x1C05"));
        marketName = intent.getStringExtra("market_name");
        if (marketName == null)
            marketName = "协议转让";
        // The same extras, defaults and setFunction call as in onNewIntent, but without rebuilding
        // the title.
        setFunction(functionId, marketName);
    }
}
