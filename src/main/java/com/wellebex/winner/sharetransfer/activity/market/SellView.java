/*
 * Display contract for the sell screen. The presenter and its callbacks push account info, stock
 * and quote data, volume, name and market text, colored price, account, prop and stock lists,
 * order results and label pairs to it. attachController links it to its SellController.
 */
package com.wellebex.winner.sharetransfer.activity.market;

import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.model.EntrustProp;
import com.wellebex.winner.model.ShareholderAccount;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.model.StockInfo;

import java.util.List;

public interface SellView {

    void showAccountInfo(MultiRecordResponse result);

    void showStockInfo(StockInfo sCode);

    void showQuote(Holding mStockInfo, QuoteStatistics quoteInfo);

    void showVolume(String volume);

    void showPriceRange(String priceRange, String v);

    void showPriceWithColor(String syl, String format, int color);

    void showHoldings(List<ShareholderAccount> holdings);

    void showOrderResult(boolean flag, String msg);

    void showLabelValue(String label, String val);

    void showOrders(List<EntrustProp> orders);

    void showPositions(List<StockInfo> positions);

    void attachController(SellController controller);
}
