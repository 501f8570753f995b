/*
 * Tab setup for the G-market trading screen. The six titles (buy, sell, cancel, holdings, query,
 * other) match, by position, the six pages that createPages builds. indexOf maps a function code
 * to that same position.
 */
package com.wellebex.winner.trade.bus.hugangtong;

import android.app.Activity;

import com.wellebex.winner.tools.TradeFactory;
import com.wellebex.winner.trade.query.TradeQueryListPage;
import com.wellebex.winner.trade.tab.TabConfig;
import com.wellebex.winner.views.tab.PageEventListener;
import com.wellebex.winner.views.tab.TabPage;

import java.util.ArrayList;
import java.util.List;

public final class HKTabPageProvider
  implements TabConfig
{
  @Override
  public final List<String> getTitles()
  {
    ArrayList<String> localArrayList = new ArrayList<>();
    localArrayList.add("买入");
    localArrayList.add("卖出");
    localArrayList.add("撤单");
    localArrayList.add("持仓");
    localArrayList.add("查询");
    localArrayList.add("其他");
    return localArrayList;
  }

  @Override
  public final int indexOf(String paramString)
  {
    // Any unlisted code falls back to tab 0 (buy); a null argument throws NullPointerException,
    // because equals is called on it.
    if (paramString.equals("1-21-4-1"))
      return 0;
    if (paramString.equals("1-21-4-2"))
      return 1;
    if (paramString.equals("1-21-4-5"))
      return 2;
    if (paramString.equals("1-21-4-6"))
      return 3;
    if (paramString.equals("general_stock_query"))
      return 4;
    if (paramString.equals("general_stock_other"))
      return 5;
    return 0;
  }

  @Override
  public final List<TabPage> createPages(Activity paramActivity, PageEventListener paramPageEventListener)
  {
    ArrayList<TabPage> localArrayList = new ArrayList<>();
    HKStockBuyPage localHKStockBuyPage = new HKStockBuyPage(paramActivity, paramPageEventListener);
    // Only the buy and sell pages get initKeyBoard with the activity.
    localHKStockBuyPage.initKeyBoard(paramActivity);
    localArrayList.add(localHKStockBuyPage);
    HKStockSellPage localHKStockSellPage = new HKStockSellPage(paramActivity, paramPageEventListener);
    localHKStockSellPage.initKeyBoard(paramActivity);
    localArrayList.add(localHKStockSellPage);
    localArrayList.add(new HKTradeWithdrawPage(paramActivity, paramPageEventListener));
    localArrayList.add(new HKHoldPage(paramActivity, paramPageEventListener));
    // The last two tabs are both TradeQueryListPage instances, told apart only by the key passed
    // to TradeFactory.createStockQuery.
    TradeQueryListPage localTradeQueryListPage = new TradeQueryListPage(paramActivity);
    localTradeQueryListPage.setDataProvider(TradeFactory.createStockQuery("general_hugangtong_query"));
    localTradeQueryListPage.setPageListener(paramPageEventListener);
    localArrayList.add(localTradeQueryListPage);
    // The variable is reused for the second list page once the first has been added to the list.
    localTradeQueryListPage = new TradeQueryListPage(paramActivity);
    localTradeQueryListPage.setDataProvider(TradeFactory.createStockQuery("general_hugangtong_trade"));
    localTradeQueryListPage.setPageListener(paramPageEventListener);
    localArrayList.add(localTradeQueryListPage);
    return localArrayList;
  }
}
