/*
 * Builds the trading screen's six tab pages in a fixed order: buy, sell, withdraw, hold, and two
 * query list pages. getTitles returns titles in that same order, and indexOf maps a function code
 * to a position in it, so all three must stay aligned. Only the buy and sell pages get a keyboard
 * bound to the activity. The two list pages get their data provider from TradeFactory and the
 * shared page listener.
 */
package com.wellebex.winner.trade.bus.shengangtong;

import android.app.Activity;

import com.wellebex.winner.tools.TradeFactory;
import com.wellebex.winner.trade.query.TradeQueryListPage;
import com.wellebex.winner.trade.tab.TabConfig;
import com.wellebex.winner.views.tab.PageEventListener;
import com.wellebex.winner.views.tab.TabPage;

import java.util.ArrayList;
import java.util.List;

/**
 * 【深港、沪港通】交易页面工厂
 */
public final class SHTabPageFactory implements TabConfig {
    @Override
    public final List<TabPage> createPages(Activity activity, PageEventListener pageListener) {
        // This order defines the tab indices: 0 buy, 1 sell, 2 withdraw, 3 hold, 4 query list, 5
        // other list.
        List<TabPage> pages = new ArrayList<TabPage>();
        pages.add(initTradeBuyPage(activity, pageListener));
        pages.add(initTradeSellPage(activity, pageListener));
        pages.add(initTradeWithdrawPage(activity, pageListener));
        pages.add(initTradeHoldPage(activity, pageListener));
        pages.add(initTradeQueryPage(activity, pageListener));
        pages.add(initTradeOtherPage(activity, pageListener));
        return pages;
    }

    private SHStockBuyPage initTradeBuyPage(Activity activity, PageEventListener pageListener) {
        SHStockBuyPage tabPage = new SHStockBuyPage(activity, pageListener);
        // Only the two entry pages set up the keyboard; the withdraw and hold pages are returned
        // exactly as constructed.
        tabPage.initKeyBoard(activity);
        return tabPage;
    }

    private SHStockSellPage initTradeSellPage(Activity activity, PageEventListener pageListener) {
        SHStockSellPage tabPage = new SHStockSellPage(activity, pageListener);
        tabPage.initKeyBoard(activity);
        return tabPage;
    }

    private SHTradeWithdrawPage initTradeWithdrawPage(Activity activity, PageEventListener pageListener) {
        return new SHTradeWithdrawPage(activity, pageListener);
    }

    private TabPage initTradeHoldPage(Activity activity, PageEventListener pageListener) {
        return new SHHoldPage(activity, pageListener);
    }

    private TradeQueryListPage initTradeQueryPage(Activity activity, PageEventListener pageListener) {
        // Both list pages use the same class and differ only in the key passed to
        // TradeFactory.createStockQuery.
        TradeQueryListPage tabPage = new TradeQueryListPage(activity);
        tabPage.setDataProvider(TradeFactory.createStockQuery("general_shengangtong_query"));
        tabPage.setPageListener(pageListener);
        return tabPage;
    }

    private TradeQueryListPage initTradeOtherPage(Activity activity, PageEventListener pageListener) {
        TradeQueryListPage tabPage = new TradeQueryListPage(activity);
        tabPage.setDataProvider(TradeFactory.createStockQuery("general_shengangtong_trade"));
        tabPage.setPageListener(pageListener);
        return tabPage;
    }

    /**
     * 获得标签页对应的Tab文字
     */
    @Override
    public final List<String> getTitles() {
        // Titles follow the createPages order, so a new page needs its title inserted at the same
        // index.
        List<String> titles = new ArrayList<String>();
        titles.add("买入");
        titles.add("卖出");
        titles.add("撤单");
        titles.add("持仓");
        titles.add("查询");
        titles.add("其他");
        return titles;
    }

    /**
     * 获得功能代码对应的标签页序号
     */
    @Override
    public final int indexOf(String code) {
        // Unmatched codes fall back to tab 0, the buy page; for example "1-21-4-5" gives 2, the
        // withdraw tab. code must not be null, since equals is called on it.
        if (code.equals("1-21-4-1")) {
            return 0; // 买入
        } else if (code.equals("1-21-4-2")) {
            return 1; // 卖出
        } else if (code.equals("1-21-4-5")) {
            return 2;
        } else if (code.equals("1-21-4-6")) {
            return 3;
        } else if (code.equals("general_stock_query")) {
            return 4;
        } else if (code.equals("general_stock_other")) {
            return 5;
        }
        return 0;
    }
}
