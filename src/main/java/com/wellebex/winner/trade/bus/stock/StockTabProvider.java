/*
 * Supplies the stock trading tab pages and their titles, and uses a reduced margin layout when the
 * current account's client category type is 3. createPages and getTitles build parallel lists, so
 * the title at each index names the page at that index, and indexOf turns function keys into those
 * indexes. Type 3 gets buy, sell, withdraw and hold pages plus at most one query page. Other types
 * get those four pages plus two query pages.
 */
package com.wellebex.winner.trade.bus.stock;

import android.app.Activity;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeFactory;
import com.wellebex.winner.trade.query.TradeQueryListPage;
import com.wellebex.winner.trade.query.withdraw.TradeWithdrawPage;
import com.wellebex.winner.trade.tab.TabConfig;
import com.wellebex.winner.views.tab.PageEventListener;
import com.wellebex.winner.views.tab.TabPage;

import java.util.ArrayList;
import java.util.List;

public final class StockTabProvider implements TabConfig {

    /**
     * Read once at construction, so pages, titles and indexes follow the account that was current
     * then, not a later one.
     */
    private int tabType;

    public StockTabProvider() {
        // The current account is dereferenced directly, so constructing this needs a logged-in
        // account.
        tabType = WinnerApplication2.getInstance().getConnectionManager()
                .getCurrentAccount().getClientCategory().getType();
    }

    @Override
    public final List<TabPage> createPages(Activity context,
                                              PageEventListener listener) {
        List<TabPage> pages = new ArrayList<TabPage>();

        TradeStockEntrustBuyPage buyPage = new TradeStockEntrustBuyPage(
                context, listener);
        buyPage.initKeyBoard(context);
        pages.add(buyPage);


        TradeStockEntrustSellPage sellPage = new TradeStockEntrustSellPage(
                context, listener);
        sellPage.initKeyBoard(context);
        pages.add(sellPage);

        TradeWithdrawPage revokePage = new TradeWithdrawPage(context, listener);
        pages.add(revokePage);

        TradeStockHoldPage holdPage = new TradeStockHoldPage(context, listener);
        pages.add(holdPage);

        // For type 3, general_stock_query wins when both functions are enabled, and if neither is
        // enabled only four pages exist. getTitles makes the same choice so that both lists stay
        // the same length.
        if (tabType == 3) {
            if (StringUtils.isFunctionEnabled("margin", "general_stock_query")) {
                TradeQueryListPage queryPage = new TradeQueryListPage(context);
                queryPage.setDataProvider(TradeFactory
                        .createStockQuery("general_stock_query"));
                queryPage.setPageListener(listener);
                pages.add(queryPage);
            } else if (StringUtils.isFunctionEnabled("margin", "general_stock_other")) {
                TradeQueryListPage queryPage = new TradeQueryListPage(context);
                queryPage.setDataProvider(TradeFactory
                        .createStockQuery("general_stock_other"));
                queryPage.setPageListener(listener);
                pages.add(queryPage);
            }
        } else {
            // Other types always get both query pages, query first and other second, matching the
            // titles 查询 and 更多.
            TradeQueryListPage queryPage = new TradeQueryListPage(context);
            queryPage.setDataProvider(TradeFactory
                    .createStockQuery("general_stock_query"));
            queryPage.setPageListener(listener);
            pages.add(queryPage);

            queryPage = new TradeQueryListPage(context);
            queryPage.setDataProvider(TradeFactory
                    .createStockQuery("general_stock_other"));
            queryPage.setPageListener(listener);
            pages.add(queryPage);
        }

        return pages;
    }

    @Override
    public final List<String> getTitles() {
        List<String> titles = new ArrayList<String>();

        // Must mirror createPages branch by branch, because a page added there without a title
        // here shifts every later title.
        if (tabType == 3) {
            titles.add("担保品买入");
            titles.add("担保品卖出");
            titles.add("委托撤单");
            titles.add("资金股份");

            if (StringUtils.isFunctionEnabled("margin", "general_stock_query")) {
                titles.add("查询");
            } else if (StringUtils.isFunctionEnabled("margin", "general_stock_other")) {
                titles.add("更多");
            }
        } else {
            titles.add("买入");
            titles.add("卖出");
            titles.add("撤单");
            titles.add("持仓");

            titles.add("查询");
            titles.add("更多");
        }
        return titles;
    }

    @Override
    public final int indexOf(String key) {
        // Type 1 maps the same keys to the same indexes as the else branch does for types other
        // than 3.
        if (tabType == 1) {
            if (key.equals("1-21-4-1")) {
                return 0;
            } else if (key.equals("1-21-4-2")) {
                return 1;
            } else if (key.equals("1-21-4-5")) {
                return 2;
            } else if (key.equals("1-21-4-6")) {
                return 3;
            } else if (key.equals("general_stock_query")) {
                return 4;
            } else if (key.equals("general_stock_other")) {
                return 5;
            }
        } else {

            // For type 3, general_stock_other maps to 4 and general_stock_query has no mapping, so
            // it falls through to 0. Other types map general_stock_query to 4 and
            // general_stock_other to 5.
            if (key.equals("1-21-4-1")) {
                return 0;
            } else if (key.equals("1-21-4-2")) {
                return 1;
            } else if (key.equals("1-21-4-5")) {
                return 2;
            } else if (key.equals("1-21-4-6")) {
                return 3;
            } else if (key.equals("general_stock_other")) {
                return tabType == 3 ? 4 : 5;
            } else if (tabType != 3 && key.equals("general_stock_query")) {
                return 4;
            }
        }

        // Unknown keys go to the first tab; a null key throws NullPointerException from key.equals
        // before reaching here.
        return 0;
    }
}
