/*
 * Runnable that fills the right-hand futures detail view from a QuoteStatistics loaded for the
 * holding's product. Nothing changes when the load fails. It writes volume, amounts, ratios,
 * prices and trade counts. Prices use the product's DecimalFormat from SecurityInfoTable. Text
 * colours are either fixed constants or chosen by StockColors from the quote or the holding's
 * effective price.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.protocol.Identifier;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;

import java.text.DecimalFormat;

final class FutureRightTradeUpdater implements Runnable {
    final ColligateFutureDetailRightView view;

    final QuoteStatistics quote;

    final Holding holding;

    FutureRightTradeUpdater(ColligateFutureDetailRightView view, QuoteStatistics quote, Holding holding) {
        this.view = view;
        this.quote = quote;
        this.holding = holding;
    }

    @Override
    public final void run() {
        if (!quote.load(holding.getProduct())) {
            return;
        }
        DecimalFormat df = SecurityInfoTable.formatFor(holding.getProduct());
        int unit = quote.getUnit();
        // A zero unit becomes 1, so the volume division below never divides by zero.
        if (unit == 0) {
            unit = 1;
        }
        Identifier id = quote.getCurrentInfo();
        // Subtype 0 outside market type 0x2000 multiplies the divisor by 100, e.g. unit 1 and
        // volume 25000 then show 250.
        if ((id.getSubtype() == 0) && (id.getMarketType() != 0x2000)) {
            unit *= 100;
        }
        view.totalVolumeView.setText(quote.getVolume() / unit + "");
        view.currentHandView.setText(quote.formatTotalAmount());

        view.orderRateView.setText(quote.formatNetRatio());
        view.orderRateView.setTextColor(StockColors.colorForProfit(quote));

        view.outerPlateView.setText(StringUtils.formatDecimals(quote.formatBidKey(), 2));
        view.outerPlateView.setTextColor(0xfff24957);

        view.traysView.setText(StringUtils.formatDecimals(quote.formatSettlePrice(), 2));
        view.traysView.setTextColor(0xff07a75a);

        view.prevSettlementView.setText(df.format(quote.getVolumeRatio()));
        view.prevSettlementView.setTextColor(StockColors.colorForChange(quote.getVolumeRatio(), holding.getEffectivePrice()));

        view.dailyLimitView.setText(df.format(quote.getPeRatio()));
        view.dailyLimitView.setTextColor(0xfff24957);

        view.limitDownView.setText(df.format(quote.getPbRatio()));
        view.limitDownView.setTextColor(0xff07a75a);

        view.settlementView.setText(df.format(quote.getTurnoverRate()));
        // The computed colour is applied only when both the turnover rate and the effective price
        // are positive. Otherwise the view keeps its previous colour.
        if ((quote.getTurnoverRate() > 0) && (holding.getEffectivePrice() > 0)) {
            view.settlementView.setTextColor(StockColors.colorForChange(quote.getTurnoverRate(), holding.getEffectivePrice()));
        }

        view.totalPositionView.setText(quote.formatTradeCount());
        view.dailyIncreaseView.setText(quote.getTradeCountDelta());
        view.dailyIncreaseView.setTextColor(0xffffff00);
    }
}
