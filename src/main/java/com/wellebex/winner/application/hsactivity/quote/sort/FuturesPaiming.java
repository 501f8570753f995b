/*
 * Lists stock-index futures quotes in a single-page sortable table and lets the user switch market
 * through a menu built from SecurityInfoTable. The market action gathers every named item of the
 * sections with codes from 0x4000 up to but excluding 0x4F00 into a menu, sorted by market code.
 * Picking an entry calls setFunction with that market and refreshes the functionBar. initViews
 * sets the columns, request parameters and sort key, then preselects the market passed as
 * "market_type" when the table knows it.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.content.Intent;
import android.view.View;

import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.index.block.IndexItem;
import com.wellebex.index.block.IndexSection;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.model.ContextMenuItem;
import com.wellebex.winner.model.Holding;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 股指期货活动类
 */
public class FuturesPaiming extends AbstractSinglePageHListActivity {

    protected List<Holding> hqData = new ArrayList<Holding>();

    private int sortOrder4 = 1;

    protected int currentPage = 1;

    @Override
    protected boolean handleMenuItem(View view, ContextMenuItem contextMenuItem) {
        switch (contextMenuItem.id) {
        case R.string.mt_ShiChang:
            List<ContextMenuItem> menuItems = new LinkedList<ContextMenuItem>();

            List<IndexSection> valuesList = SecurityInfoTable.getInstance().valuesList();
            if (valuesList != null) {
                for (IndexSection indexSection : valuesList) {
                    StringBuffer subIds = new StringBuffer();

                    // The mask code & 0xff00 drops the low byte, so section 0x4123 fetches the
                    // details of 0x4100.
                    if (indexSection.header.code >= 0x4000 && indexSection.header.code < 0x4F00) {
                        IndexItem[] items = SecurityInfoTable.getInstance().getDetails(indexSection.header.code & 0xff00);

                        if (items != null) {
                            for (IndexItem indexItem : items) {
                                // Entries that are null, or whose name is null or blank, are
                                // skipped and never reach the menu.
                                if (indexItem != null && indexItem.name != null && indexItem.name.trim().length() > 0) {
                                    ContextMenuItem menuItem = new ContextMenuItem(R.string.mt_FShiChangs,
                                            indexItem.name.trim(), indexItem.market);

                                    subIds.append(indexItem.name.trim() + "-0x" + Integer.toHexString(indexItem.market) + ",");

                                    // Finds the first menu item with a larger market and inserts
                                    // before it, keeping the list ascending; an equal market goes
                                    // after the existing ones. With markets 5 and 9 present, a new
                                    // 7 lands at index 1.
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

            // Copies the sorted list into the array form showMoreMenu takes, then opens the menu.
            ContextMenuItem[] contextMitemArray = new ContextMenuItem[menuItems.size()];
            for (int i = 0; i < contextMitemArray.length; ++i) {
                contextMitemArray[i] = menuItems.get(i);
            }
            showMoreMenu(contextMitemArray);
            displayMoreMenu();
            return true;
        case R.string.mt_FShiChangs:
            // Item data is the market code stored as an Integer. The table's trimmed name wins
            // over the menu label, which is used only when getInfo returns null.
            short market = ((Integer) contextMenuItem.data).shortValue();
            IndexItem info;
            info = SecurityInfoTable.getInstance().getInfo(market);
            if (info != null) {
                this.setFunction(market, info.name.trim());
                this.functionBar.refresh();
            } else {
                this.setFunction(market, contextMenuItem.label(this).toString());
                this.functionBar.refresh();
            }
            return true;
        default:
            break;
        }
        // Ids other than the two market actions are left unhandled here.
        return false;
    }

    @Override
    protected void initViews() {
        columnTitles = new String[] { "证券名称", "最新", "涨跌", "涨幅", "日增", "成交量", "持仓",
                "今开", "最高", "最低", "前结算" };
        columnIds = new int[] { -1, 10170, 10177, 10178, -1, 10051, 10172, 10154, 10156, 10157, 10180 };

        requestParams = new byte[] { 0x01, 0x31, 0x02, 0x4d, 0x62, 0x54, 0x32, 0x2e, 0x2f, 0x30, 0x48 };
        columnTypes = new byte[] { 0x00, 0x01, 0x02, 0x03, 0x04, 0x11, 0x12, 0x13, 0x15, 0x16, 0x17, 0x18 };
        sortKey = 10058;
        titleText2 = "股指期货";
        titleIndex = 0;

        Intent intent = getIntent();
        // The -1 default means no preselection when the extra is absent. A market the table does
        // not know is ignored too.
        short market = intent.getShortExtra("market_type", (short) -1);
        if (market != -1) {
            IndexItem info;
            info = SecurityInfoTable.getInstance().getInfo(market);
            if (info != null) {
                this.setFunction(market, info.name.trim());
            }
        }

    }
}
