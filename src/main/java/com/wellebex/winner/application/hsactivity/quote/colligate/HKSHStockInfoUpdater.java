/*
 * Runnable that writes a StockQuote's spread, open, low, previous close, high and limit prices
 * into the HKSH stock info view and then requests a redraw.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.winner.model.Holding;

import java.text.DecimalFormat;

final class HKSHStockInfoUpdater implements Runnable {
    final ColligateHKSHStockInfoView view;

    final StockQuote quote;

    final Holding holding;

    HKSHStockInfoUpdater(ColligateHKSHStockInfoView view, StockQuote quote, Holding holding) {
        this.view = view;
        this.quote = quote;
        this.holding = holding;
    }

    @Override
    public final void run() {
        // Quote prices use a fixed two-decimal pattern, e.g. 12.3456 shows as 12.35, unlike the
        // product-specific format used below.
        DecimalFormat priceFormat = new DecimalFormat("0.00");
        view.orderRateView.setText(priceFormat.format(quote.getSpread()));
        view.currentAmountView.setText(priceFormat.format(quote.getOpenPrice()));
        view.traysView.setText(priceFormat.format(quote.getLowPrice()));
        view.diffView.setText(priceFormat.format(quote.getPreClose()));
        view.volumeRateView.setText(priceFormat.format(quote.getHighPrice()));
        view.limitDownView.setText(priceFormat.format(quote.getLimitDown()));
        view.dailyLimitView.setText(priceFormat.format(quote.getLimitUp()));
        // These two fields come from the lastPrice and changeRate values already held on the view,
        // each divided by view.level.
        view.amplitudeView.setText(SecurityInfoTable.formatFor(holding.getProduct())
                .format(view.lastPrice / view.level));
        view.outerPlateView.setText(SecurityInfoTable.formatFor(holding.getProduct())
                .format(view.changeRate / view.level));
        view.invalidate();
    }
}
