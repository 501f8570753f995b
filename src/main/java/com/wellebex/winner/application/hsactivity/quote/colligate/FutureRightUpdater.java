/*
 * Runnable that refreshes part of the right-hand futures detail view from a StockQuote, but only
 * once selectKey finds the holding's product; otherwise it returns with no changes. Prices are
 * divided by the product's price unit, which is also stored in view.defaultValue, and then
 * formatted with the product's DecimalFormat.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;

import java.text.DecimalFormat;

final class FutureRightUpdater implements Runnable {
    final ColligateFutureDetailRightView view;

    final StockQuote quote;

    final Holding holding;

    FutureRightUpdater(ColligateFutureDetailRightView view, StockQuote quote, Holding holding) {
        this.view = view;
        this.quote = quote;
        this.holding = holding;
    }

    @Override
    public final void run() {
        if (!quote.selectKey(holding.getProduct())) {
            return;
        }
        DecimalFormat df = SecurityInfoTable.formatFor(holding.getProduct());
        view.defaultValue = StringUtils.getPriceUnit(holding.getProduct());
        // Raw values are divided by the price unit, e.g. a last price of 12345 with unit 1000
        // becomes 12.345 before formatting.
        String price = SecurityInfoTable.formatFor(holding.getProduct()).format(quote.getLastPrice() / view.defaultValue);
        String maxBid = SecurityInfoTable.formatFor(holding.getProduct()).format(quote.getChangeRate() / view.defaultValue);
        view.dailyLimitView.setText(price);
        view.dailyLimitView.setTextColor(0xfff24957);

        view.limitDownView.setText(maxBid);
        view.limitDownView.setTextColor(0xff07a75a);

        view.settlementView.setText(df.format(quote.getTotalVolume()));
        // The colour is set only when both volume and effective price are positive; otherwise the
        // previous colour stays.
        if ((quote.getTotalVolume() > 0) && (holding.getEffectivePrice() > 0)) {
            view.settlementView.setTextColor(StockColors.colorForChange(quote.getTotalVolume(), holding.getEffectivePrice()));
        }

        view.totalPositionView.setText(quote.getIndex() + "");
        // The increase shown is getIndex minus getLevel, e.g. 1200 and 1150 give 50.
        view.dailyIncreaseView.setText(String.valueOf(quote.getIndex() - quote.getLevel()));
        view.dailyIncreaseView.setTextColor(0xffffff00);
    }
}
