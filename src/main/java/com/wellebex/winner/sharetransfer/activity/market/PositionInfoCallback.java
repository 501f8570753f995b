/*
 * Second step of a quote load. When load on the QuoteStatistics reply returns true for the
 * requested stock, it builds a new Holding for that stock and sets its current price to the given
 * value. It then stores that Holding as the presenter's order, calls register and shows the
 * holding with the statistics. A false load or an error leaves the presenter unchanged.
 */
package com.wellebex.winner.sharetransfer.activity.market;

import com.wellebex.protocol.Identifier;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.sharetransfer.ResultCallback;

final class PositionInfoCallback implements ResultCallback {
    final Identifier stock;
    final SharePresenter presenter;
    final float price;

     PositionInfoCallback(SharePresenter sharePresenter, Identifier identifier, float f) {
        this.presenter = sharePresenter;
        this.stock = identifier;
        this.price = f;
    }

    @Override
    public final void onSuccess(Object obj) {
        QuoteStatistics detail = (QuoteStatistics) obj;
        if (detail.load(stock)) {
            this.presenter.order = new Holding(this.stock);
            this.presenter.order.setCurrentPrice(this.price);
            this.presenter.register();
            this.presenter.view.showQuote(this.presenter.order, detail);
        }
    }

    @Override
    public final void onError(String str) {
    }
}
