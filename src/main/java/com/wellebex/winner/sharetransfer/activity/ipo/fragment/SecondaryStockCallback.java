/*
 * Opens the stock detail screen from a stock query result, but only when exactly one stock came
 * back and its product's type bits are positive; any other result, or an error, does nothing.
 */
package com.wellebex.winner.sharetransfer.activity.ipo.fragment;

import com.wellebex.winner.model.Holding;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.sharetransfer.ResultCallback;

import java.util.List;

final class SecondaryStockCallback implements ResultCallback {
    final IpoSecondaryPresenter presenter;

    SecondaryStockCallback(IpoSecondaryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object object) {
        List<StockInfo> result = (List<StockInfo>) object;
        if (result != null && result.size() == 1) {
            StockInfo stockInfo = result.get(0);
            if (stockInfo != null && stockInfo.getProduct().getTypeBits() > 0) {
                // Only the product and the stock code are copied into the Holding that is handed
                // to the view.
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
