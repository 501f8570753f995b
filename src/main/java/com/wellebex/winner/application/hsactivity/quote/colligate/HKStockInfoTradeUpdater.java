/*
 * Runnable that fills the HK stock info view from a QuoteStatistics loaded for the holding's
 * product, and returns with no changes if the load fails. It writes ratios, amount, turnover,
 * spread, limit prices and bid and settle figures with their colours, then calls invalidate. A
 * single unit divisor is used for the amount. The same divisor applies to the bid and settle
 * figures unless the product's subtype is 0.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.pair.ShortPair;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;

import java.util.List;

final class HKStockInfoTradeUpdater implements Runnable {
    final ColligateHKStockInfoView view;

    final QuoteStatistics quote;

    final Holding holding;

    HKStockInfoTradeUpdater(ColligateHKStockInfoView view, QuoteStatistics quote, Holding holding) {
        this.view = view;
        this.quote = quote;
        this.holding = holding;
    }

    @Override
    public final void run() {
        if (!quote.load(holding.getProduct())) {
            return;
        }

        view.orderRateView.setText(quote.formatNetRatio());
        view.orderRateView.setTextColor(StockColors.colorForProfit(quote));

        view.diffView.setText(SecurityInfoTable.integerFormat.format(quote.getNetAverage()));
        view.diffView.setTextColor(StockColors.colorForProfit(quote));

        int unit = quote.getUnit();
        // Units of 1 or less, and any unit in market type 0x2000, become 1, so the divisor is
        // always at least 1.
        if ((unit <= 1) || (quote.getCurrentInfo().getMarketType() == 0x2000)) {
            unit = 1;
        }

        view.currentAmountView.setText(StringUtils.formatDecimals(
                SecurityInfoTable.formatFor(quote.getCurrentInfo()).format(quote.getTotalAmount() / unit), 2));
        view.currentAmountView.setTextColor(0xffffff00);

        List<ShortPair> range = null;
        // Open and close times stored per product in the settings store take precedence. When none
        // are stored, SecurityInfoTable's range for the holding's product type is used.
        if (WinnerApplication2.getInstance().getSettingsStore().getOpenCloseTimes(holding.getProduct()) == null) {
            SecurityInfoTable.getInstance();
            range = SecurityInfoTable.getRange(holding.getProductType());
        } else {
            range = WinnerApplication2.getInstance().getSettingsStore().getOpenCloseTimes(holding.getProduct());
        }
        view.volumeRateView.setText(quote.calcTurnoverText(view.tradeCount, range));
        view.volumeRateView.setTextColor(0xffffff00);
        // Spread relative to the holding's effective price, with two decimals and a percent sign.
        view.amplitudeView.setText(StringUtils
                .formatDecimals(quote.calcRelativeSpread(holding.getEffectivePrice()), 2)
                + "%");
        view.amplitudeView.setTextColor(0xfff24957);

        // Subtype 3 shows the no_data string in both limit fields, and their colours are still set
        // afterwards.
        if (quote.getCurrentInfo().getSubtype() == 3) {
            view.dailyLimitView.setText(view.getResources().getString(R.string.no_data));
            view.limitDownView.setText(view.getResources().getString(R.string.no_data));
        } else {
            view.dailyLimitView.setText(SecurityInfoTable.formatFor(quote.getCurrentInfo())
                    .format(view.lastPrice / view.level));
            view.limitDownView.setText(SecurityInfoTable.formatFor(quote.getCurrentInfo())
                    .format(view.changeRate / view.level));
        }
        view.dailyLimitView.setTextColor(0xfff24957);
        view.limitDownView.setTextColor(0xff07a75a);

        // For subtype 0 the divisor resets to 1, e.g. with unit 100 a bid ratio of 500 is shown
        // undivided instead of becoming 5.
        if (holding.getProduct().getSubtype() == 0) {
            unit = 1;
        }
        view.outerPlateView.setText(StringUtils.formatDecimals(quote.getBidRatio() / unit + "", 2));
        view.outerPlateView.setTextColor(0xfff24957);

        view.traysView.setText(StringUtils.formatDecimals(quote.getSettlePrice() / unit + "", 2));
        view.traysView.setTextColor(0xff07a75a);

        view.invalidate();
    }
}
