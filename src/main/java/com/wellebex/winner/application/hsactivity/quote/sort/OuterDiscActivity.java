/*
 * Shows a sortable list for foreign futures markets whose tabs come from SecurityInfoTable
 * sections with header codes 0x5300 to 0x53FF. getFunctionTitles turns each such section into a
 * tab and a ListColumnHolder of its named entries, and takes the initial title and id from the
 * first tab. handleMenuItem builds a market menu from the same sections, ordered by market code,
 * and switches market when an entry is picked. The tab adapter is created once and then reused.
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
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

public class OuterDiscActivity extends AbstractBaseHListActivity implements ListViewCallback {
    /**
     * Created on the first getFunctionAdapter call and returned unchanged after that.
     */
    private FunctionBarFilter listAdapter;
    protected List<Holding> stockList = new ArrayList<Holding>();
    private int initialIndex = 1;
    protected int selectedIndex = 1;
    private ArrayList<String> marketTitles = new ArrayList<String>();
    /**
     * Keyed by trimmed section name. As a TreeMap it iterates in String order, and a repeated name
     * keeps only the last holder.
     */
    TreeMap<String, ListColumnHolder> marketDataMap = new TreeMap<String, ListColumnHolder>();
    /**
     * Replaced on each getFunctionTitles call and holds tab labels in the order the sections are
     * listed.
     */
    ArrayList<String> marketNames;

    @Override
    protected final boolean handleMenuItem(View parent, ContextMenuItem item) {

        // The market entry opens a menu of every named detail item, and a picked sub-market entry
        // switches the list to that market.
        switch (item.id) {
            case R.string.mt_ShiChang:
                List<ContextMenuItem> subMenuItems = new LinkedList<ContextMenuItem>();
                List<IndexSection> marketList = SecurityInfoTable.getInstance().valuesList();
                if (marketList != null) {
                    for (Iterator<IndexSection> iterator = marketList.iterator(); iterator.hasNext(); ) {
                        IndexSection indexSection = iterator.next();
                        StringBuffer sb = new StringBuffer();
                        int marketCode = indexSection.header.code;
                        // Only codes whose high byte is 0x53 pass: 0x5312 passes and 0x5400 does
                        // not.
                        if (marketCode >= 0x5300 && marketCode < 0x5400) {
                            // Masking clears the low byte, so section 0x5312 asks for the details
                            // of 0x5300.
                            IndexItem[] items = SecurityInfoTable.getInstance().getDetails(marketCode & 0xFF00);
                            if (items != null) {
                                for (IndexItem item2 : items) {
                                    // Null items, null names and names that are blank after
                                    // trimming are skipped.
                                    if (item2 != null && item2.name != null && item2.name.trim().length() > 0) {
                                        int index = 0;
                                        ContextMenuItem itemToAdd = new ContextMenuItem(
                                                R.string.mt_FShiChangs,
                                                item2.name.trim(), item2.market);
                                        sb.append(item2.name.trim() + "-0x" + Integer.toHexString(item2.market) + ",");
                                        // keep the items ordered by market code
                                        Iterator<ContextMenuItem> iterator2 = subMenuItems.iterator();
                                        while (iterator2.hasNext()) {
                                            ContextMenuItem item3 = iterator2.next();
                                            int mk = (Integer) item3.data;
                                            // index counts the leading entries whose code is not
                                            // greater than the new one, so an equal code goes
                                            // after the existing ones. With codes 3, 5, 9 and a
                                            // new 5, the result is 3, 5, 5, 9, with the new item
                                            // third.
                                            if (mk <= item2.market) {
                                                index++;
                                            } else {
                                                break;
                                            }
                                        }
                                        subMenuItems.add(index, itemToAdd);
                                    }
                                }
                            }
                        }
                    }
                }
                // Copied into an array because showMoreMenu takes one.
                ContextMenuItem[] items = new ContextMenuItem[subMenuItems.size()];
                for (int i = 0; i < items.length; i++)
                    items[i] = subMenuItems.get(i);
                showMoreMenu(items);
                showMoreMenuDialog();
                return true;
            case R.string.mt_FShiChangs:
                // item.data holds the market as an Integer, and shortValue keeps its low 16 bits,
                // so 0x5312 stays 21266.
                short marketId = ((Integer) item.data).shortValue();
                IndexItem obj_item = SecurityInfoTable.getInstance().getInfo(marketId);
                if (obj_item != null) {
                    switchMarket(marketId, obj_item.name.trim());
                    functionBar.refresh();
                } else {
                    // With no table entry for the id, the menu item's own title names the market.
                    switchMarket(marketId, item.getTitle(this).toString());
                    functionBar.refresh();
                }
                return true;
            default:
                return false;
        }

    }

    @Override
    protected final void initContent() {
        columnTitles = new String[]{"现价", "涨跌幅", "涨跌", "成交量", "持仓", "结算", "今开", "最高", "最低",};
        columnTypes = new byte[]{1, 49, 2, 46, 77, 78, 98, 50, 51, 72, 47, 48};
        columnIds = new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
        columnFormats = new byte[]{0, 1, 2, 4, 3, 6, 19, 20, 21, 22, 23};
        sortId = 10058;
        titleColumn = 2;
        title = "外盘期货";
    }

    @Override
    public final FunctionBarFilter getFunctionAdapter() {
        if (listAdapter == null) {
            listAdapter = new SortMenuClickListener(this);
        }
        return listAdapter;
    }

    @Override
    public final String[] getFunctionTitles() {
        // marketNames is replaced on each call, while marketTitles and marketDataMap keep the
        // entries added by earlier calls.
        marketNames = new ArrayList<String>();
        if (SecurityInfoTable.getInstance() != null) {
            List<IndexSection> marketList = SecurityInfoTable.getInstance().valuesList();
            for (Iterator<IndexSection> iterator = marketList.iterator(); iterator.hasNext(); ) {
                IndexSection indexSection = iterator.next();
                int btop = indexSection.header.code;
                // The same 0x5300 to 0x53FF section filter that the market menu uses.
                if (btop >= 0x5300 && btop < 0x5400) {
                    java.util.List<String> names = new java.util.ArrayList<String>();
                    java.util.List<Integer> ids = new java.util.ArrayList<Integer>();
                    // A section with no details gets no tab at all. Entries with blank names are
                    // left out of its holder, which keeps names and ids parallel with one pair per
                    // kept item.
                    IndexItem[] items = SecurityInfoTable.getInstance().findDetails(indexSection.header.code, -16);
                    if (items != null) {
                        marketNames.add(indexSection.name.trim());
                        for (int i = 0; i < items.length; i++) {
                            if (items[i] != null && items[i].name != null && items[i].name.trim().length() > 0) {
                                names.add(items[i].name.trim());
                                ids.add(items[i].market);
                            }
                        }
                        marketTitles.add(indexSection.name.trim());
                        marketDataMap.put(indexSection.name.trim(), new ListColumnHolder(this, names, ids));
                    }
                }
            }

        }
        // The first tab's first entry sets the initial title and function id. With no matching
        // section, or a first tab with no entries, both keep their previous values.
        if (marketTitles.size() > 0 && marketDataMap.get(marketTitles.get(0)).titles.length > 0
                && marketDataMap.get(marketTitles.get(0)).ids.length > 0) {
            title = marketDataMap.get(marketTitles.get(0)).titles[0];
            markedId = marketDataMap.get(marketTitles.get(0)).ids[0];
        }
        return marketNames.toArray(new String[0]);
    }

    @Override
    public final java.util.ArrayList<Integer> getFunctionTextColors() {
        // Returns one index per stored section, from 0 to size minus 1, so three sections give 0,
        // 1, 2.
        ArrayList<Integer> indexes = new ArrayList<Integer>();
        for (int i = 0; i < marketDataMap.size(); i++) {
            indexes.add(i);
        }
        return indexes;
    }

    @Override
    public final ViewGroup getContentLayout() {
        return null;
    }
}
