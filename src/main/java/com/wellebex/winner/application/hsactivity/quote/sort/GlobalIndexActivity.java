/*
 * Shows a sortable list of global indices whose tabs are the SecurityInfoTable sections with codes
 * from 0x5100 up to but excluding 0x52FF. getFunctionTitles makes one tab for each such section
 * whose details lookup returns a non-null array. It stores that section's named markets in a
 * ListColumnHolder under the section name in indexData. The menu's market action instead lists
 * every named market of those sections in ascending code order; picking one calls switchMarket and
 * refreshes the function bar.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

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

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

public class GlobalIndexActivity extends AbstractBaseHListActivity implements ListViewCallback {

    /**
     * Created on first request by getFunctionAdapter and kept afterwards.
     */
    private FunctionBarFilter pageHelper;

    protected List<Holding> hqData = new ArrayList<Holding>();

    private int sortOrder4 = 1;

    protected int currentPage = 1;

    /**
     * Tab titles, rebuilt on every getFunctionTitles call.
     */
    ArrayList<String> indexNames;

    /**
     * Section names in table order, written alongside each indexData entry.
     */
    private ArrayList<String> marketNames = new ArrayList<String>();

    /**
     * Keyed by trimmed section name, so iteration is alphabetical rather than in table order. A
     * repeated name keeps only the last section's markets.
     */
    TreeMap<String, ListColumnHolder> indexData = new TreeMap<String, ListColumnHolder>();

    @Override
    protected boolean handleMenuItem(View view, ContextMenuItem contextMenuItem) {
        switch (contextMenuItem.id) {
        case R.string.mt_ShiChang: {
            List<ContextMenuItem> menuItems = new LinkedList<ContextMenuItem>();

            List<IndexSection> valuesList = SecurityInfoTable.getInstance().valuesList();
            if (valuesList != null) {
                for (IndexSection indexSection : valuesList) {
                    StringBuffer subIds = new StringBuffer();

                    // Same code range as the tabs. Details are fetched for the code with its low
                    // byte cleared; for example, 0x5123 reads 0x5100.
                    if (indexSection.header.code >= 0x5100 && indexSection.header.code < 0x52FF) {
                        IndexItem[] items = SecurityInfoTable.getInstance().getDetails(indexSection.header.code & 0xff00);

                        if (items != null) {
                            for (IndexItem indexItem : items) {
                                if (indexItem != null && indexItem.name != null && indexItem.name.trim().length() > 0) {
                                    ContextMenuItem menuItem = new ContextMenuItem(R.string.mt_FShiChangs,
                                            indexItem.name.trim(), indexItem.market);

                                    subIds.append(indexItem.name.trim() + "-0x" + Integer.toHexString(indexItem.market) + ",");

                                    // Insertion keeps the menu ascending by market code, placing
                                    // equal codes after those already present.
                                    int index = 0;
                                    for (ContextMenuItem mi : menuItems) {
                                        if ((Integer) mi.data > indexItem.market) {
                                            break;
                                        } else {
                                            index++;
                                        }
                                    }

                                    menuItems.add(index, menuItem);
                                }
                            }
                        }
                    }
                }
            }

            ContextMenuItem[] contextMitemArray = new ContextMenuItem[menuItems.size()];
            for (int i = 0; i < contextMitemArray.length; ++i) {
                contextMitemArray[i] = menuItems.get(i);
            }
            showMoreMenu(contextMitemArray);
            showMoreMenuDialog();
            return true;
        }
        case R.string.mt_FShiChangs:
            // The table's name for the market is preferred over the item's label, which serves
            // only when getInfo returns null.
            short market = ((Integer) contextMenuItem.data).shortValue();
            IndexItem info;
            info = SecurityInfoTable.getInstance().getInfo(market);
            if (info != null) {
                this.switchMarket(market, info.name.trim());
                this.functionBar.refresh();
            } else {
                this.switchMarket(market, contextMenuItem.label(this).toString());
                this.functionBar.refresh();
            }
            return true;
        default:
            break;
        }
        return false;
    }

    @Override
    protected void initContent() {
        columnTitles = new String[] { "现价", "涨跌幅", "涨跌", "昨收", "最高", "最低", "成交额", "买价", "卖价", "开盘", "振幅" };
        columnTypes = new byte[] { 0x01, 0x31, 0x02, 0x4f, 0x2e, 0x4e, 0x32, 0x33, 0x2f, 0x30, 0x28, 0x29, 0x34, 0x3e };
        columnIds = new int[] { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 };

        columnFormats = new byte[] { 0x00, 0x01, 0x02, 0x04, 0x03, 0x05, 0x16, 0x17, 0x07, 0x34, 0x3e, 0x15, 0x0a };
        sortId = 0x274a;
        titleColumn = 2;
        // Fixed title until getFunctionTitles finds a first market to show.
        title = "全球指数";
    }

    @Override
    public FunctionBarFilter getFunctionAdapter() {
        if (pageHelper == null) {
            pageHelper = new GlobalIndexTabClickHandler(this);
        }
        return pageHelper;
    }

    /**
     * 初始化标签页显示项
     */
    @Override
    public String[] getFunctionTitles() {
        indexNames = new ArrayList<String>();
        if (SecurityInfoTable.getInstance() != null) {
            List<IndexSection> valuesList = SecurityInfoTable.getInstance().valuesList();
            for (IndexSection indexSection : valuesList) {
                if (indexSection.header.code >= 0x5100 && indexSection.header.code < 0x52FF) {
                    ArrayList<String> marketNameList = new ArrayList<String>();
                    ArrayList<Integer> marketMarketIdList = new ArrayList<Integer>();

                    // A null result drops the whole section, with no tab and no holder. A non-null
                    // array whose entries all have blank names still yields a tab with an empty
                    // holder.
                    IndexItem[] indexItemArray = SecurityInfoTable.getInstance().findDetails(indexSection.header.code, -16);
                    if (indexItemArray != null) {
                        indexNames.add(indexSection.name.trim());
                        for (IndexItem indexItem : indexItemArray) {
                            if (indexItem != null && indexItem.name != null && indexItem.name.trim().length() > 0) {
                                marketNameList.add(indexItem.name.trim());
                                marketMarketIdList.add(Integer.valueOf(indexItem.market));
                            }
                        }
                        // marketNames and indexData are written together, so every name in
                        // marketNames has a holder.
                        marketNames.add(indexSection.name.trim());
                        indexData.put(indexSection.name.trim(), new ListColumnHolder(this, marketNameList, marketMarketIdList));
                    }
                }
            }
        }

        if (indexData.size() > 0 && indexData.get(marketNames.get(0)).titles.length > 0) {
            // The default is the first market of the first section in list order, not in TreeMap
            // order. A first section with no entries keeps the previous title and id.
            this.title = indexData.get(marketNames.get(0)).titles[0];
            this.markedId = indexData.get(marketNames.get(0)).ids[0];
        }
        return indexNames.toArray(new String[0]);
    }

    @Override
    public ArrayList<Integer> getFunctionTextColors() {
        ArrayList<Integer> result = new ArrayList<Integer>();
        // One value per indexData entry, counting up from 0. Duplicate section names make this
        // shorter than the tab list.
        for (int i = 0; i < indexData.size(); ++i) {
            result.add(i);
        }
        return result;
    }

    @Override
    public ViewGroup getContentLayout() {
        return null;
    }

}
