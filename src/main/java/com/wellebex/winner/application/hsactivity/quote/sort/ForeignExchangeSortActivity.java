/*
 * Drives a sortable quote list whose tabs are the SecurityInfoTable sections with codes from
 * 0x8000 up to but excluding 0x8fff. getFunctionTitles turns those sections into at most marketNum
 * named tabs, plus a trailing "其他" tab when there are more; the remaining sections become
 * context-menu entries. applyMarketFromIntent picks the selected tab, title and market id from the
 * launching intent or, without a market name, from the first such section. A sub-market menu pick
 * and a new intent both end in switchMarket with the chosen market id and name.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.index.block.IndexItem;
import com.wellebex.index.block.IndexSection;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractBaseHListActivity;
import com.wellebex.winner.application.hsactivity.base.activity.ListColumnHolder;
import com.wellebex.winner.application.hsactivity.base.callback.FunctionBarFilter;
import com.wellebex.winner.application.hsactivity.base.callback.ListViewCallback;
import com.wellebex.winner.model.ContextMenuItem;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.ViewFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ForeignExchangeSortActivity extends AbstractBaseHListActivity implements ListViewCallback {

    /**
     * Created lazily by getFunctionAdapter and reused after that.
     */
    FunctionBarFilter pageHelper;

    private String marketName;

    private boolean showAll = true;

    protected List<Holding> hqData = new ArrayList<Holding>();

    /**
     * Label of the overflow tab; when there are more sections than marketNum it sits at index
     * marketNum in mTabList.
     */
    String otherLabel = "其他";

    /**
     * Maps each directly shown tab title to its section code; overflow sections are not entered
     * here.
     */
    HashMap<String, Integer> marketCodes = new HashMap<String, Integer>();

    /**
     * Names of the sections beyond the first marketNum, in table order.
     */
    ArrayList<String> subMarketNames = new ArrayList<String>();

    /**
     * How many sections get their own tab before the rest move behind the overflow tab.
     */
    private int marketNum = 3;

    // 标签页名称
    ArrayList<String> mTabList = new ArrayList<String>();

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that applyMarketFromIntent, which reads getIntent(), sees
        // the new extras rather than the launching ones.
        setIntent(intent);
        applyMarketFromIntent();
        setCustomeTitle(buildTitle());
        switchMarket(markedId, marketName);
    }

    /**
     * With a market name, the two A-share names always map to tab 0, and a name among the shown
     * tabs maps to its own index. Anything else maps to marketNum, the overflow tab's index. With
     * 5 sections the tabs are [s0, s1, s2, 其他], so a request for s4 selects index 3.
     */
    private void applyMarketFromIntent() {
        Intent intent = getIntent();
        marketName = intent.getStringExtra("market_name");
        if (marketName != null) {
            int targetIndex;
            if (marketName.equals("上证A股") || marketName.equals("深证A股")) {
                targetIndex = 0;
            } else {
                targetIndex = mTabList.indexOf(marketName);
                if (targetIndex == -1) {
                    targetIndex = marketNum;
                }
            }
            functionBar.selectTab(targetIndex);
            title = marketName;
            markedId = intent.getShortExtra("market_type", (short) 0x1101);
            return;
        }

        // Without a market name, the first in-range section in table order supplies title and id.
        // If none matches, title and markedId keep their earlier values; marketName is copied from
        // title either way.
        for (IndexSection section : SecurityInfoTable.getInstance().valuesList()) {
            if (section.header.code >= 0x8000 && section.header.code < 0x8fff) {
                title = section.name.trim();
                markedId = section.header.code;
                break;
            }
        }
        marketName = title;
    }

    @Override
    public FunctionBarFilter getFunctionAdapter() {
        if (pageHelper == null) {
            pageHelper = new ForeignExchangeTabClickHandler(this);
        }
        return pageHelper;
    }

    @Override
    protected void initContent() {
        columnTitles = new String[]{
                "现价", "涨跌幅", "涨跌", "买价", "卖价", "昨收",
                "今开", "最高", "最低", "振幅"};

        columnTypes = new byte[]{
                0x01, 0x31, 0x02, 0x4f, 0x2e, 0x4e,
                0x32, 0x33, 0x2f, 0x30,
                0x28, 0x29,
                0x35, 0x3f};

        columnIds = new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};

        columnFormats = new byte[]{0, 1, 2, 4, 3, 0x2b, 0x2c, 5, 0x15, 0x16, 0x17, 10};
        sortId = 0x274a;
        titleColumn = 2;

        // As the last step of content setup, picks the initial tab, title and market from the
        // intent.
        applyMarketFromIntent();
    }

    @Override
    public ViewGroup getContentLayout() {
        return null;
    }

    @Override
    protected boolean handleMenuItem(View view, ContextMenuItem contextMenuItem) {
        short marketId;
        switch (contextMenuItem.id) {
            case R.string.mt_ShiChang: {
                // Builds the sub-market menu from ViewFactory for 0x1000 and shows it as a dialog.
                ArrayList<ContextMenuItem> subMarketItems = ViewFactory.getSubMarketItems(0x1000);
                ContextMenuItem[] items = new ContextMenuItem[subMarketItems.size()];
                for (int i = 0; i < items.length; ++i) {
                    items[i] = subMarketItems.get(i);
                }
                showMoreMenu(items);
                showMoreMenuDialog();
                return true;
            }
            case R.string.mt_stockSubMarket: {
                // The item's data holds the market code as an Integer. The table's trimmed name is
                // preferred, and the item's own label is used only when the code is unknown to the
                // table.
                marketId = ((Integer) contextMenuItem.data).shortValue();
                IndexItem indexItem = SecurityInfoTable.getInstance().getInfo(marketId);
                if (indexItem != null) {
                    switchMarket(marketId, indexItem.name.trim());
                    this.functionBar.refresh();
                } else {
                    switchMarket(marketId, contextMenuItem.label(this).toString());
                    this.functionBar.refresh();
                }
                return true;
            }
        }

        // Any other id is not handled here.
        return false;
    }

    /**
     * 初始化tab显示项
     */
    @Override
    public String[] getFunctionTitles() {
        ArrayList<String> indexList = new ArrayList<String>();
        ArrayList<Integer> indexIds = new ArrayList<Integer>();
        // Collects name and code of every in-range section, in table order, into a
        // ListColumnHolder whose titles and ids stay parallel.
        for (IndexSection section : SecurityInfoTable.getInstance().valuesList()) {
            if (section.header.code >= 0x8000 && section.header.code < 0x8fff) {
                indexList.add(section.name.trim());
                indexIds.add(section.header.code);
            }
            headerHelper = new ListColumnHolder(this, indexList, indexIds);
        }

        // If no section is in range, this returns null instead of an empty tab array.
        if(headerHelper.count <= 0) {
            return null;
        } 

        // The first section becomes the default title and market until the intent or a menu
        // selection changes it.
        this.title = headerHelper.titles[0];
        this.markedId = headerHelper.ids[0];

        // The first marketNum sections become tabs and fill marketCodes; i carries on into the
        // overflow loop.
        int i = 0;
        while(i < headerHelper.count && i < marketNum) {
            this.mTabList.add(headerHelper.titles[i]);
            this.marketCodes.put(headerHelper.titles[i], headerHelper.ids[i]);
            i++;
        }

        // The 其他 tab is added only when sections exceed marketNum. Each later section goes into
        // subMarketNames and gets a mt_stockSubMarket menu item whose data is its code, which
        // handleMenuItem switches to. The menu is re-set on every pass, so after the loop it holds
        // all overflow sections.
        if(headerHelper.count > marketNum) {
            this.mTabList.add(this.otherLabel);
            ArrayList<ContextMenuItem> menuItems = new ArrayList<ContextMenuItem>();

            while(i < headerHelper.count) {
                this.subMarketNames.add(headerHelper.titles[i]);
                menuItems.add(new ContextMenuItem(R.string.mt_stockSubMarket, headerHelper.titles[i], headerHelper.ids[i].intValue()));
                ContextMenuItem[] contextMenuItemArray = new ContextMenuItem[menuItems.size()];
                this.showMoreMenu(menuItems.toArray(contextMenuItemArray));
                ++i;
            }

        } 

        return mTabList.toArray(new String[0]);
    }

    @Override
    public ArrayList<Integer> getFunctionTextColors() {
        ArrayList<Integer> result = new ArrayList<Integer>();
        result.add(3);
        return result;
    }
}
