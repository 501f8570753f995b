/*
 * Fills a FivePriceInfoView's five buy and five sell price and volume rows for one Holding from a
 * MainPushReport that must be a MarketDataRecord. Prices are formatted with a pattern chosen from
 * the product's decimal count and coloured against the holding's base price. Zero prices and
 * non-positive volumes show "--". Unlike FivePriceQuoteUpdater, volumes are shown without lot-unit
 * scaling, and all five levels are written whenever the load succeeds. It touches neither the kcb
 * rows nor postLimitWenzi.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.graphics.Color;

import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.a.c.a.a.indicator.MarketDataRecord;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.NumberFormatUtil;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;

import java.text.DecimalFormat;

final class FivePriceTextUpdater implements Runnable {
    final FivePriceInfoView view;
    final MainPushReport quote;
    final Holding model;

    FivePriceTextUpdater(FivePriceInfoView view, MainPushReport quoteReport, Holding holding) {
        this.view = view;
        this.quote = quoteReport;
        this.model = holding;
    }

    @Override
    public final void run() {
        // The cast throws ClassCastException if the report passed to the constructor is not a
        // MarketDataRecord.
        MarketDataRecord record = (MarketDataRecord) this.quote;
        // load selects this product's entry in the record. When it returns false, run() changes
        // nothing, so every row keeps the text and colour from the last update.
        if (record.load(this.model.getProduct())) {
            // Decimal counts 0 to 4 pick a matching pattern, and anything else keeps "0.00". For
            // example, decimals 0 turns 9.6 into "10" and decimals 1 turns 9.64 into "9.6".
            int decimals = SecurityInfoTable.decimalsOf(this.model.getProduct());
            DecimalFormat format = new DecimalFormat("0.00");
            if (decimals == 2) {
                format = new DecimalFormat("0.00");
            } else if (decimals == 3) {
                format = new DecimalFormat("0.000");
            } else if (decimals == 0) {
                format = new DecimalFormat("0");
            } else if (decimals == 1) {
                format = new DecimalFormat("0.0");
            } else if (decimals == 4) {
                format = new DecimalFormat("0.0000");
            }
            // All ten price cells are set to "--" before the record values are read, and each is
            // then assigned again level by level below.
            view.buy1PriceView.setText("--");
            view.buy2PriceView.setText("--");
            view.buy3PriceView.setText("--");
            view.buy4PriceView.setText("--");
            view.buy5PriceView.setText("--");
            view.sell1PriceView.setText("--");
            view.sell2PriceView.setText("--");
            view.sell3PriceView.setText("--");
            view.sell4PriceView.setText("--");
            view.sell5PriceView.setText("--");
            // Buy levels one to five read getLastPrice and then getDeltaA to getDeltaD. Index i in
            // each array is level i+1.
            float[] bp1Array = new float[]{record.getLastPrice(), record.getDeltaA(), record.getDeltaB(), record.getDeltaC(), record.getDeltaD()};
            // Sell levels one to five read getCurrentRatio, getAskRatio, getRiseRatio,
            // getFallRatio and getLimitRatio in that order.
            float[] s1Array = new float[]{
                    record.getCurrentRatio(), record.getAskRatio(), record.getRiseRatio(), record.getFallRatio(), record.getLimitRatio(),
            };
            // The colour reference is the holding's formatted price, or its formatted fallback
            // price for product types where usesAlternatePrice is true.
            String basePrice = this.model.getFormattedPrice();
            if (StringUtils.usesAlternatePrice(this.model.getProductType())) {
                basePrice = this.model.getFormattedFallbackPrice();
            }
            // Exactly zero shows "--", and any other value, negative included, is formatted with
            // the chosen pattern.
            view.buy1PriceView.setText(bp1Array[0] != 0 ? format.format(bp1Array[0]) : "--");
            view.buy2PriceView.setText(bp1Array[1] != 0 ? format.format(bp1Array[1]) : "--");
            view.buy3PriceView.setText(bp1Array[2] != 0 ? format.format(bp1Array[2]) : "--");
            view.buy4PriceView.setText(bp1Array[3] != 0 ? format.format(bp1Array[3]) : "--");
            view.buy5PriceView.setText(bp1Array[4] != 0 ? format.format(bp1Array[4]) : "--");
            view.sell1PriceView.setText(s1Array[0] != 0 ? format.format(s1Array[0]) : "--");
            view.sell2PriceView.setText(s1Array[1] != 0 ? format.format(s1Array[1]) : "--");
            view.sell3PriceView.setText(s1Array[2] != 0 ? format.format(s1Array[2]) : "--");
            view.sell4PriceView.setText(s1Array[3] != 0 ? format.format(s1Array[3]) : "--");
            view.sell5PriceView.setText(s1Array[4] != 0 ? format.format(s1Array[4]) : "--");
            // A null base price skips all colouring and leaves the ten price colours from the
            // previous update. Otherwise each nonzero level is coloured by comparing it with the
            // base price, and a zero level gets #454545.
            if ((basePrice != null)) {
                // The base string is parsed once, e.g. "10.50" gives 10.5, and every level is
                // compared with that float.
                float basePriceValue = Float.valueOf(basePrice);
                if (bp1Array[0] != 0)
                    view.buy1PriceView.setTextColor(StockColors.colorForChange(bp1Array[0], basePriceValue));
                else
                    view.buy1PriceView.setTextColor(Color.parseColor("#454545"));
                if (bp1Array[1] != 0)
                    view.buy2PriceView.setTextColor(StockColors.colorForChange(bp1Array[1], basePriceValue));
                else
                    view.buy2PriceView.setTextColor(Color.parseColor("#454545"));
                if (bp1Array[2] != 0)
                    view.buy3PriceView.setTextColor(StockColors.colorForChange(bp1Array[2], basePriceValue));
                else
                    view.buy3PriceView.setTextColor(Color.parseColor("#454545"));
                if (bp1Array[3] != 0)
                    view.buy4PriceView.setTextColor(StockColors.colorForChange(bp1Array[3], basePriceValue));
                else
                    view.buy4PriceView.setTextColor(Color.parseColor("#454545"));
                if (bp1Array[4] != 0)
                    view.buy5PriceView.setTextColor(StockColors.colorForChange(bp1Array[4], basePriceValue));
                else
                    view.buy5PriceView.setTextColor(Color.parseColor("#454545"));
                if (s1Array[0] != 0)
                    view.sell1PriceView.setTextColor(StockColors.colorForChange(s1Array[0], basePriceValue));
                else
                    view.sell1PriceView.setTextColor(Color.parseColor("#454545"));
                if (s1Array[1] != 0)
                    view.sell2PriceView.setTextColor(StockColors.colorForChange(s1Array[1], basePriceValue));
                else
                    view.sell2PriceView.setTextColor(Color.parseColor("#454545"));
                if (s1Array[2] != 0)
                    view.sell3PriceView.setTextColor(StockColors.colorForChange(s1Array[2], basePriceValue));
                else
                    view.sell3PriceView.setTextColor(Color.parseColor("#454545"));
                if (s1Array[3] != 0)
                    view.sell4PriceView.setTextColor(StockColors.colorForChange(s1Array[3], basePriceValue));
                else
                    view.sell4PriceView.setTextColor(Color.parseColor("#454545"));
                if (s1Array[4] != 0)
                    view.sell5PriceView.setTextColor(StockColors.colorForChange(s1Array[4], basePriceValue));
                else
                    view.sell5PriceView.setTextColor(Color.parseColor("#454545"));
            }
            // Volumes are taken as reported, with no lot-unit multiplier, unlike the
            // quote-statistics updater.
            long[] bs1Array = new long[]{record.getBuyVolume1(),
                    record.getBuyVolume2(), record.getBuyVolume3(), record.getBuyVolume4(), record.getBuyVolume5()};
            long[] ss1Array = new long[]{record.getSellVolume1(),
                    record.getSellVolume2(), record.getSellVolume3(), record.getSellVolume4(), record.getSellVolume5()};
            // The > 0 test means a zero or negative volume shows "--". For example, a buy-one
            // volume of 0 shows "--" even when its price is present.
            view.buy1AmountView.setText(record.getBuyVolume1() > 0 ? NumberFormatUtil.formatLongAmount(bs1Array[0]) : "--");
            view.sell1AmountView.setText(record.getSellVolume1() > 0 ? NumberFormatUtil
                    .formatLongAmount(ss1Array[0]) : "--");
            // Levels two to five are written for every product here, with no single-level
            // exception.
            view.buy2AmountView.setText(record.getBuyVolume2() > 0 ? NumberFormatUtil.formatLongAmount(bs1Array[1]) : "--");
            view.buy3AmountView.setText(record.getBuyVolume3() > 0 ? NumberFormatUtil.formatLongAmount(bs1Array[2]) : "--");
            view.buy4AmountView.setText(record.getBuyVolume4() > 0 ? NumberFormatUtil.formatLongAmount(bs1Array[3]) : "--");
            view.buy5AmountView.setText(record.getBuyVolume5() > 0 ? NumberFormatUtil
                    .formatLongAmount(bs1Array[4]) : "--");
            view.sell2AmountView.setText(record.getSellVolume2() > 0 ? NumberFormatUtil
                    .formatLongAmount(ss1Array[1]) : "--");
            view.sell3AmountView.setText(record.getSellVolume3() > 0 ? NumberFormatUtil
                    .formatLongAmount(ss1Array[2]) : "--");
            view.sell4AmountView.setText(record.getSellVolume4() > 0 ? NumberFormatUtil
                    .formatLongAmount(ss1Array[3]) : "--");
            view.sell5AmountView.setText(record.getSellVolume5() > 0 ? NumberFormatUtil
                    .formatLongAmount(ss1Array[4]) : "--");
        }
    }
}
