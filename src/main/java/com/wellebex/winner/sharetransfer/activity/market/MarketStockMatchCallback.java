/*
 * Picks the stock that matches the searched code and market from a lookup result and hands it, or
 * null, to the view's showStockInfo.
 */
package com.wellebex.winner.sharetransfer.activity.market;

import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.sharetransfer.ResultCallback;

import java.util.List;

final class MarketStockMatchCallback implements ResultCallback {

    final SharePresenter owner;

    final String code;
    final String market;

    MarketStockMatchCallback(SharePresenter owner, String code, String market) {
        this.owner = owner;
        this.code = code;
        this.market = market;
    }

    @Override
    public final void onSuccess(Object result) {
        final List<StockInfo> list = (List<StockInfo>) result;
        String code = this.code;
        String market = this.market;
        StockInfo hitStock = null;
        // A single result is taken without checking its code or market. With several results, the
        // first whose code and exchange type both equal the requested ones wins, and that
        // comparison needs code and market to be non-null. A null list, an empty list or no match
        // gives null, which the view reports as an unknown code.
        if (list != null && list.size() > 0) {
            if (list.size() == 1) {
                hitStock = list.get(0);
            } else {
                for (int i = 0; i < list.size(); i++) {
                    StockInfo stockInfo = list.get(i);
                    if (code.equals(stockInfo.getCode()) && market.equals(stockInfo.getExchangeType())) {
                        hitStock = stockInfo;
                        break;
                    }
                }
            }
        }
        owner.view.showStockInfo(hitStock);
    }

    @Override
    public final void onError(String errorMessage) {
    }
}
