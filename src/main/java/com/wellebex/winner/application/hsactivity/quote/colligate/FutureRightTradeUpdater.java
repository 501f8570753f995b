package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.protocol.Identifier;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;

import java.text.DecimalFormat;

/**
 * Fills the future detail's right-hand trade statistics from QuoteStatistics. Like
 * FutureRightUpdater, it writes to views directly.
 */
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
        // If loading this product fails, nothing is written and the old values remain.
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
        // For subtype 0 outside market type 0x2000, the unit is multiplied by 100. A unit of 1
        // becomes 100, so a volume of 12,300 shows as 123.
        if ((id.getSubtype() == 0) && (id.getMarketType() != 0x2000)) {
            unit *= 100;
        }
        view.volumeView.setText(quote.getVolume() / unit + "");
        view.amountView.setText(quote.formatTotalAmount());

        view.changeRatioView.setText(quote.formatNetRatio());
        view.changeRatioView.setTextColor(StockColors.colorForProfit(quote));

        view.openInterestView.setText(StringUtils.formatDecimals(quote.formatOpenInterest(), 2));
        view.openInterestView.setTextColor(0xfff24957);

        view.settlePriceView.setText(StringUtils.formatDecimals(quote.formatSettlePrice(), 2));
        view.settlePriceView.setTextColor(0xff07a75a);

        view.volumeRatioView.setText(df.format(quote.getVolumeRatio()));
        view.volumeRatioView.setTextColor(StockColors.colorForChange(quote.getVolumeRatio(), holding.getEffectivePrice()));

        view.upperPriceView.setText(df.format(quote.getPeRatio()));
        view.upperPriceView.setTextColor(0xfff24957);

        view.lowerPriceView.setText(df.format(quote.getPbRatio()));
        view.lowerPriceView.setTextColor(0xff07a75a);

        view.turnoverRateView.setText(df.format(quote.getTurnoverRate()));
        // The colour only changes when both values are positive. Otherwise the field keeps its
        // previous colour.
        if ((quote.getTurnoverRate() > 0) && (holding.getEffectivePrice() > 0)) {
            view.turnoverRateView.setTextColor(StockColors.colorForChange(quote.getTurnoverRate(), holding.getEffectivePrice()));
        }

        view.positionView.setText(quote.formatTradeCount());
        view.positionChangeView.setText(quote.getTradeCountDelta());
        view.positionChangeView.setTextColor(0xffffff00);
    }
}
