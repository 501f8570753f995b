/*
 * Runnable that fills the index detail panel from QuoteStatistics once statistics.load accepts the
 * holding's product. Values are formatted with the product's DecimalFormat from SecurityInfoTable
 * and coloured by StockColors.colorForChange against the holding's effective price. Fields without
 * usable data either show the no-data string or keep their previous text. It writes the panel's
 * text views directly, so it must run on the thread that owns them, which is where the panel's
 * Handler posts it.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.a.c.a.a.codec.DataUtils;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;

import java.text.DecimalFormat;

final class ColligateIndexDetailUpdater implements Runnable {

    final ColligateIndexDetailDownView view;
    final QuoteStatistics statistics;
    final Holding stock;

    ColligateIndexDetailUpdater(ColligateIndexDetailDownView v, QuoteStatistics q, Holding s) {
        view = v;
        statistics = q;
        stock = s;
    }

    @Override
    public final void run() {
        // If load rejects the product, nothing is changed and every field keeps its earlier text.
        if (!statistics.load(stock.getProduct())) {
            return;
        }
        DecimalFormat format = SecurityInfoTable.formatFor(stock.getProduct());
        // The open-price field is filled from getHighLimit, and a value that is not positive shows
        // the no-data string.
        float OpenPrice = statistics.getHighLimit();
        if (OpenPrice > 0) {
            view.openPriceView.setTextColor(StockColors.colorForChange(OpenPrice, stock.getEffectivePrice()));
            view.openPriceView.setText(format.format(OpenPrice));
        } else {
            view.openPriceView.setText(view.getContext().getResources().getString(R.string.no_data));
        }
        view.preCloseView.setText(stock.getFormattedPrice());
        int level = DataUtils.getLevel(stock.getProduct());
        // Raw volume is integer-divided by the product's level: for example, 123456 with level 100
        // gives 1234, and any volume below one level gives 0, which shows no-data.
        long volumeText = statistics.getVolume() / level;
        if (volumeText > 0) {
            view.volumeView.setText(StringUtils.formatDecimal(String.valueOf(volumeText), 2));
        } else {
            view.volumeView.setText(view.getContext().getResources().getString(R.string.no_data));
        }
        // The turnover field takes the change ratio and is always set, with no positivity check.
        float turnoverRateText = statistics.getChangeRatio();
        view.turnoverView.setText(StringUtils.formatDecimal(String.valueOf(turnoverRateText), 2));
        String ratioTextText = stock.getRatioText();
        // The change colour compares the buy price with the effective price.
        int ratioColorText = StockColors.colorForChange(stock.getBuyPrice(), stock.getEffectivePrice());
        view.changePercentView.setText(ratioTextText);
        view.changePercentView.setTextColor(ratioColorText);

        // The highest field shows the low limit and the lowest field shows the average price, and
        // each is coloured only when its value and the effective price are positive.
        float HighPrice = statistics.getLowLimit();
        float LowPrice = statistics.getAvgPrice();
        view.highestPriceView.setText(statistics.formatLowLimit());
        if (HighPrice > 0 && stock.getEffectivePrice() > 0) {
            view.highestPriceView.setTextColor(StockColors.colorForChange(HighPrice, stock.getEffectivePrice()));
        }
        view.lowestPriceView.setText(statistics.formatAvgPrice());
        if (LowPrice > 0 && stock.getEffectivePrice() > 0) {
            view.lowestPriceView.setTextColor(StockColors.colorForChange(LowPrice, stock.getEffectivePrice()));
        }

        // Set only when high is at least low and low and the effective price are positive. Example: high 10.5, low 10.0,
        // effective 10.0 gives 5%. Otherwise the old text stays.
        if (HighPrice >= LowPrice && LowPrice > 0 && stock.getEffectivePrice() > 0) {
            view.amplitudeView.setText(format.format((HighPrice - LowPrice) / (stock.getEffectivePrice()) * 100) + "%");
        }
        int lotSizeAText = statistics.getLotSizeA();
        int lotSizeBText = statistics.getLotSizeB();
        // The flat count is the quantity scale minus both lot sizes. If that is negative, the
        // price scale minus both lot sizes is used instead, clamped at 0. For example, quantity
        // scale 5 with lot sizes 3 and 4 gives -2, so a price scale of 10 gives 3.
        int quantityScaleText = statistics.getQuantityScale() - statistics.getLotSizeA() - statistics.getLotSizeB();
        if (quantityScaleText < 0) {
            quantityScaleText = statistics.getPriceScale() - statistics.getLotSizeA() - statistics.getLotSizeB();
            if (quantityScaleText < 0) {
                quantityScaleText = 0;
            }
        }
        // The counts are written only if at least one is positive, so all zeros leave the earlier
        // counts on screen.
        if (lotSizeAText > 0 || lotSizeBText > 0 || quantityScaleText > 0) {
            view.upCountView.setText(String.valueOf(lotSizeAText));
            view.downCountView.setText(String.valueOf(lotSizeBText));
            view.flatCountView.setText(String.valueOf(quantityScaleText));
        }
        view.invalidate();
    }

}
