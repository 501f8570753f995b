/*
 * Picks the tab set, query page and withdraw source for a trade function from its menu id. Each
 * method compares the id with fixed strings: createTradeBus falls back to stock tabs,
 * createQueryPage to a TradeQueryController built with the id, and createWithdrawQuery to null.
 * One id reaches matching objects across methods, e.g. "1-21-58-3" gives
 * SHStockQueryRequestBuilder as query page and SHEntrustWithdrawHandler as withdraw source.
 */
package com.wellebex.winner.tools;

import android.text.TextUtils;

import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankAllotmentTrade;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankTradeListQuery;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.OtcTabProvider;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.view.OtcTabFactory;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginStockRepayRequest;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginTodayQueryRequest;
import com.wellebex.winner.application.hsactivity.trade.shengangtong.VoteWithdrawQuery;
import com.wellebex.winner.application.hsactivity.trade.shengangtong.CompanyActionQuery;
import com.wellebex.winner.application.hsactivity.trade.shengangtong.VoteWithdrawBus;
import com.wellebex.winner.application.hsactivity.trade.shengangtong.CompanyActionWithdrawBus;
import com.wellebex.winner.trade.bus.hugangtong.HKTabPageProvider;
import com.wellebex.winner.trade.bus.hugangtong.HKWithdrawListRequest;
import com.wellebex.winner.trade.bus.hugangtong.HKWithdrawQueryPage;
import com.wellebex.winner.trade.bus.shengangtong.SHEntrustWithdrawHandler;
import com.wellebex.winner.trade.bus.shengangtong.SHStockQueryRequestBuilder;
import com.wellebex.winner.trade.bus.shengangtong.SHTabPageFactory;
import com.wellebex.winner.trade.bus.stock.StockQueryDataSource;
import com.wellebex.winner.trade.bus.stock.StockTabProvider;
import com.wellebex.winner.trade.bus.stock.StockWithdrawBus;
import com.wellebex.winner.trade.query.QueryItemsProvider;
import com.wellebex.winner.trade.query.StockAccountQuery;
import com.wellebex.winner.trade.query.TradeQueryController;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.query.withdraw.WithdrawDataSource;
import com.wellebex.winner.trade.tab.TabConfig;

public final class TradeFactory
{
  public static QueryItemsProvider createStockQuery(String id)
  {
    // Every id, including null, goes to the stock data source.
    return new StockQueryDataSource(id);
  }

  public static TabConfig createTradeBus(String id) {
    // A null id throws NullPointerException here, since equals is called on it.
    if (id.equals("1-21-39"))
      return new HKTabPageProvider();
    if (id.equals("1-21-58"))
      return new SHTabPageFactory();
    if (id.equals("1-21-21-5"))
      return new OtcTabFactory();
    if (id.equals("1-21-21-5-7")) {
      return new OtcTabProvider();
    }
    // Any other id, e.g. "1-21-4", gets the ordinary stock tabs.
    return new StockTabProvider();
  }

  public static TradeQueryDataSource createQueryPage(String id)
  {
    TradeQueryDataSource query = null;
    // Null or empty ids get the controller without an id; the check comes before any equals call,
    // so unlike createTradeBus and createWithdrawQuery this method accepts null.
    if (TextUtils.isEmpty(id))
      query = new TradeQueryController();
    else if (id.equals("1-21-39-3"))
      query = new HKWithdrawListRequest();
    else if (id.equals("1-21-58-3"))
      query = new SHStockQueryRequestBuilder();
    else if (id.equals("1-21-58-31"))
      query = new VoteWithdrawQuery();
    else if (id.equals("1-21-58-32"))
      query = new CompanyActionQuery();
    else if (id.equals("1-21-9-4-3")) {
      query = new MarginTodayQueryRequest();
    }
    else if (id.equals("1-21-21-3-9"))
      query = new BankTradeListQuery();
    else if ("1-21-30-24-4".equals(id))
      query = new StockAccountQuery(id);
    else {
      // Every unmatched id goes to the generic controller, which is given the id itself.
      query = new TradeQueryController(id);
    }

    return query;
  }

  public static WithdrawDataSource createWithdrawQuery(String id) {
    WithdrawDataSource query = null;
    // A null id throws; an id outside the seven listed, e.g. "1-21-21-5", returns null, so callers
    // must check the result.
    if (id.equals("1-21-4-5"))
      query = new StockWithdrawBus();
    else if (id.equals("1-21-39-3"))
      query = new HKWithdrawQueryPage();
    else if (id.equals("1-21-58-3"))
      query = new SHEntrustWithdrawHandler();
    else if (id.equals("1-21-58-31"))
      query = new VoteWithdrawBus();
    else if (id.equals("1-21-58-32"))
      query = new CompanyActionWithdrawBus();
    else if (id.equals("1-21-9-4-3"))
      query = new MarginStockRepayRequest();
    else if (id.equals("1-21-21-3-9")) {
      query = new BankAllotmentTrade();
    }
    return query;
  }
}
