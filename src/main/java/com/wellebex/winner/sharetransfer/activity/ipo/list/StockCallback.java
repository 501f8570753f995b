/*
 * Opens the stock detail screen when a stock query returns exactly one entry whose product type
 * bits are positive, passing a Holding that carries only its product and stock code. Empty, null
 * or multiple results, and errors, do nothing.
 */
package com.wellebex.winner.sharetransfer.activity.ipo.list;

import com.wellebex.winner.model.Holding;
import com.wellebex.winner.model.StockInfo;

import java.util.List;

final class StockCallback implements com.wellebex.winner.sharetransfer.ResultCallback {
    final IpoListPresenter presenter;

    StockCallback(IpoListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object object) {
        List<StockInfo> result = (List<StockInfo>) object;
        if (result != null && result.size() == 1) {
            StockInfo stockInfo = result.get(0);
            if (stockInfo != null && stockInfo.getProduct().getTypeBits() > 0) {
                Holding holding = new Holding();
                holding.setProduct(stockInfo.getProduct());
                holding.setStockCode(stockInfo.getStockCode());
                presenter.view.showStockDetail(holding);
            }
        }
    }

    @Override
    public void onError(String errorMsg) {
        // no-op
    }
}
