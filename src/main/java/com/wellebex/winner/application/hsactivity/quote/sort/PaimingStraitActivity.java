/*
 * Ranks one market's securities, with tabs built from the "sort_market" preference, a
 * comma-separated list of name-code entries. getFunctionTitles makes the first three entries into
 * tabs and puts the rest in an overflow menu behind an extra 其他 tab. resolveMarket picks the
 * market and selected tab from intent extras, or from the first preference entry when there are
 * none. Picking a sub-market in a menu switches the list by code, and initViews chooses a futures
 * or a stock column set before resolving the market.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.index.block.IndexItem;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.application.hsactivity.base.callback.FunctionBarFilter;
import com.wellebex.winner.application.hsactivity.base.callback.ListViewCallback;
import com.wellebex.winner.model.ContextMenuItem;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.ViewFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class PaimingStraitActivity extends AbstractSinglePageHListActivity implements ListViewCallback {
    private boolean autoRefresh4 = true;
    protected List<Holding> stockList = new ArrayList<Holding>();
    /**
     * Label of the extra tab that is added after the first three when the preference has more
     * entries.
     */
    String otherLabel = "其他";
    /**
     * Maps each tab name to the code part of its preference entry.
     */
    HashMap<String, String> nameCodeMap = new HashMap<String, String>();
    FunctionBarFilter tabAdapter;
    ArrayList<String> subMarketNames = new ArrayList<String>();
    /**
     * Limit on named tabs, and also the tab index chosen when a market name is not among them.
     */
    private int maxTabs = 3;
    ArrayList<String> tabNames = new ArrayList<String>();
    private String marketName;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // resolveMarket reads getIntent, so the new intent must be set first or the old extras
        // would be read.
        setIntent(intent);
        resolveMarket();
        setCustomeTitle(buildTitle());
        setFunction(functionId, marketName);
    }

    @Override
    protected final boolean handleMenuItem(View parent, ContextMenuItem item) {
        switch (item.id) {
            case R.string.mt_ShiChang:
                // mt_ShiChang opens a menu built from the ViewFactory sub-market items for 0x1000,
                // copied into an array.
                ArrayList<ContextMenuItem> subMenuItems = ViewFactory.getSubMarketItems(0x1000);
                ContextMenuItem[] items = new ContextMenuItem[subMenuItems.size()];
                for (int i = 0; i < items.length; i++)
                    items[i] = subMenuItems.get(i);
                showMoreMenu(items);
                displayMoreMenu();
                return true;
            case R.string.mt_stockSubMarket:
                // The low 16 bits of the item's Integer data become the market id. The table's
                // trimmed name is used when found, and the menu title otherwise.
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
                return false;
        }
    }

    @Override
    protected final void initViews() {
        // The column set follows functionId as it stands on entry. resolveMarket runs afterwards,
        // so a market it reads does not change the choice made in this call.
        if (StringUtils.isFuturesMarket(functionId)) {
            columnTitles = new String[]{"名称",
            "最新", "涨跌", "均价", "涨幅", "委买价", "委买量", "委卖价", "委卖量",
            "总手", "持仓", "日增仓", "开盘", "最高", "最低", "昨结算价", "昨收", "振幅"};
            columnIds = new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
            requestParams = new byte[]{1, 49, 2, 50, 51, 47, 48, 7, 46, 98, 84, 40, 41, 14, 12, 3, 93, 72,
                    52, 53, 62, 63, 77, 78};
            columnTypes = new byte[]{0, 1, 2, 3, 20, 4, 52, 53, 62, 63, 18, 19, 17, 21, 22, 23, 24, 5, 10};
            sortKey = 10058;
            titleIndex = 3;
            resolveMarket();
            return;
        }
        columnTitles = new String[]{"名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额", "最高", "最低", "振幅",
                "量比", "换手",};
        columnIds = new int[]{-1, 10049, 10050, 10057, 10059, -1, 10067, 10053, 10054, 10070, 10060, 10122};
        requestParams = new byte[]{1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14, 12, 3, 93, 72};
        columnTypes = new byte[]{0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13, 12};
        // 10057 is columnIds[3], the 涨幅 column, which matches titleIndex 3.
        sortKey = 10057;
        titleIndex = 3;
        resolveMarket();
    }

    private void resolveMarket() {
        Intent intent = getIntent();
        marketName = intent.getStringExtra("market_name");
        if (marketName != null) {
            int index = 0;

            // Both A-share names select the first tab.
            if (marketName.equals("上证A股") || marketName.equals("深证A股")) {
                index = 0;
                this.functionBar.setSelectedTab(index);
            } else {
                // tabNames is filled by getFunctionTitles. If that has not run yet, every other
                // name falls through to maxTabs.
                index = tabNames.indexOf(marketName);
                if (index == -1) {
                    // maxTabs is 3, the position the 其他 tab takes after three named tabs.
                    index = maxTabs;
                    this.functionBar.setSelectedTab(index);
                } else {
                    this.functionBar.setSelectedTab(index);
                }
            }
            titleText2 = marketName;
            // getShortExtra expects a short extra; when it is absent or stored as another type,
            // 0x1101 (4353) is used.
            functionId = intent.getShortExtra("market_type", (short) 0x1101);
        } else {
            // Without a name extra, the first preference entry is used only if no title is set
            // yet. "X-0x10,..." gives title X and function id 16.
            String marketInfo = getWinnerApplication().getPreferences().getValue("sort_market");

            String[] marketArrays = marketInfo.split(",");
            if (titleText2 == null || titleText2.equals("")) {
                titleText2 = marketArrays[0].split("-")[0];
                functionId = Short.decode(marketArrays[0].split("-")[1]);
            }
            this.marketName = titleText2;
        }
    }

    @Override
    public final FunctionBarFilter getFunctionAdapter() {
        if (tabAdapter == null) {
            tabAdapter = new SortPageClickListener(this);
        }
        return tabAdapter;
    }

    @Override
    public final String[] getFunctionTitles() {
        // Each entry must be "name-code", with a code that Short.decode and Integer.decode accept,
        // because an entry without '-' throws on index 1. "X-0x10,Y-0x20,Z-0x30,W-0x40" yields
        // tabs X, Y, Z and 其他, with W in the menu and 64 as its data.
        String marketInfo = getWinnerApplication().getPreferences().getValue("sort_market");
        String[] marketArrays = marketInfo.split(",");
        for (int i = 0; i < marketArrays.length && i < maxTabs; i++) {
            String[] marketInfoArrays = marketArrays[i].split("-");
            String name = marketInfoArrays[0];
            String code = marketInfoArrays[1];
            tabNames.add(name);
            nameCodeMap.put(name, code);
        }
        // Every call resets the title and function id to the first entry.
        titleText2 = marketArrays[0].split("-")[0];
        functionId = Short.decode(marketArrays[0].split("-")[1]);

        // Starts at 3, the same value as maxTabs, so the tabs and the menu split the list without
        // overlap.
        for (int i = 3; i < marketArrays.length; i++)
            subMarketNames.add(marketArrays[i]);
        if (subMarketNames.size() > 0) {
            tabNames.add(otherLabel);
            ArrayList<ContextMenuItem> items = new ArrayList<ContextMenuItem>();
            for (Iterator<String> iterator = subMarketNames.iterator(); iterator.hasNext(); ) {
                String paiming = iterator.next();
                String[] marketInfoArrays = paiming.split("-");
                String name = marketInfoArrays[0];
                String code = marketInfoArrays[1];
                ContextMenuItem contextMenuItem = new ContextMenuItem(
                        R.string.mt_stockSubMarket,
                        name, Integer.decode(code));
                items.add(contextMenuItem);
            }
            // These items carry mt_stockSubMarket and the decoded code, which handleMenuItem turns
            // into a market switch.
            showMoreMenu(items.toArray(new ContextMenuItem[0]));
        }

        return tabNames.toArray(new String[0]);
    }

    @Override
    public final java.util.ArrayList<Integer> getFunctionTextColors() {
        ArrayList<Integer> indexes = new ArrayList<Integer>();
        // Only position 3 is passed, which is the slot the 其他 tab takes when it is present.
        indexes.add(3);
        return indexes;
    }

    @Override
    public final ViewGroup getContentLayout() {
        return null;
    }
}
