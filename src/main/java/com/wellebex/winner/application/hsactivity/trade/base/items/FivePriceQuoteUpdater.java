/*
 * Refreshes the order-book panel of a FivePriceInfoView from a QuoteStatistics snapshot for one
 * Holding. run() first loads the holding's product into the quote and does nothing if that fails
 * or the quote type is 0x0301. A status code of 1 shows the two kcb rows and fills only the
 * level-one buy and sell cells from their own quote fields. Any other status hides those rows and
 * fills all five buy and sell price levels, plus all five amount levels unless the product is
 * single-level. Both paths may then pass two strings to postLimitWenzi, depending on product type
 * and on the upper and lower price texts already in the view.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.graphics.Color;
import android.view.View;

import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.NumberFormatUtil;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;

import java.text.DecimalFormat;

final class FivePriceQuoteUpdater implements Runnable {
    final FivePriceInfoView view;
    final QuoteStatistics quote;
    final Holding model;

    FivePriceQuoteUpdater(FivePriceInfoView view, QuoteStatistics quoteStats, Holding holding) {
        this.view = view;
        this.quote = quoteStats;
        this.model = holding;
    }

    @Override
    public final void run() {
        // Every getter below is read after this load call for the holding's product.
        if (quote.load(this.model.getProduct())) {
            // Quotes of type 0x0301 leave the view untouched.
            if (quote.getType() == 0x0301) {
                return;
            }
            // getStatusCode() of 1 selects the level-one-only layout, and every other code takes
            // the full five-level branch further down.
            if (quote.getStatusCode() == 1) {
                view.kcbVolumeRow.setVisibility(View.VISIBLE);
                view.kcbMoneyRow.setVisibility(View.VISIBLE);
                // The kcb volume is getStatusFlags() divided by getDecimals(). The money figure is
                // getMarginRate() cast to long, which drops any fraction, e.g. 5230.9 becomes
                // 5230.
                view.kcbVolumeView.setText(NumberFormatUtil.formatLongAmount(quote.getStatusFlags() / quote.getDecimals()));
                view.kcbMoneyView.setText(NumberFormatUtil.formatLongAmount((long) quote.getMarginRate()));
                view.resetPriceViews();
                // A zero source value shows "--". The sell-one amount is getCoverRatio() truncated
                // to long, so 1234.7 is formatted as 1234.
                view.buy1AmountView.setText(this.quote.getPerLotVolume() != 0L ? NumberFormatUtil.formatLongAmount(this.quote.getPerLotVolume()) : "--");
                view.sell1AmountView.setText(this.quote.getCoverRatio() != 0.0f ? NumberFormatUtil.formatLongAmount((long) this.quote.getCoverRatio()) : "--");
                // Prices in this path use the product's DecimalFormat from SecurityInfoTable and
                // are coloured against the holding's effective price, not the base price used in
                // the other path.
                DecimalFormat format = SecurityInfoTable.formatFor(this.model.getProduct());
                float effectivePrice = this.model.getEffectivePrice();
                // Buy one shows getMarginRatio() and sell one shows getMaintenanceRatio(). A zero
                // value shows "--" in the fixed #454545 colour instead of a change colour.
                if (quote.getMarginRatio() != 0.0f) {
                    view.buy1PriceView.setText(format.format(quote.getMarginRatio()));
                    view.buy1PriceView.setTextColor(StockColors.colorForChange(quote.getMarginRatio(), effectivePrice));
                } else {
                    view.buy1PriceView.setText("--");
                    view.buy1PriceView.setTextColor(Color.parseColor("#454545"));
                }
                if (quote.getMaintenanceRatio() != 0.0f) {
                    view.sell1PriceView.setText(format.format(quote.getMaintenanceRatio()));
                    view.sell1PriceView.setTextColor(StockColors.colorForChange(quote.getMaintenanceRatio(), effectivePrice));
                } else {
                    view.sell1PriceView.setText("--");
                    view.sell1PriceView.setTextColor(Color.parseColor("#454545"));
                }
                // Products of type 0x2601 post the pre-close text and the formatted price. Other
                // products post the PE and PB texts only when both upper and lower price fields
                // still read "--" and both ratios are nonzero.
                if (this.model.getProductType() == 0x2601) {
                    this.view.postLimitWenzi(quote.formatPreClose(), this.model.getFormattedPrice());
                } else {
                    // Each early return skips only the postLimitWenzi call, since nothing else
                    // follows in this path.
                    if (!view.upperPriceView.getText().toString().equals("--")) {
                        return;
                    }
                    if (!view.lowerPriceView.getText().toString().equals("--")) {
                        return;
                    }
                    if (quote.getPeRatio() == 0.0f) {
                        return;
                    }
                    if (quote.getPbRatio() == 0.0f) {
                        return;
                    }
                    this.view.postLimitWenzi(quote.formatPeRatio(), this.quote.formatPbRatio());
                }
            } else {
                // Hides the kcb rows that the status-1 path makes visible.
                view.kcbVolumeRow.setVisibility(View.GONE);
                view.kcbMoneyRow.setVisibility(View.GONE);
                // The pattern follows the product's decimal count from 0 to 4, and any other count
                // keeps "0.00". For example, decimals 3 turns 12.3456 into "12.346".
                final int decimals = SecurityInfoTable.decimalsOf(this.model.getProduct());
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
                // Buy levels one to five come from getLastPrice and then getDeltaA to getDeltaD.
                // Sell levels come from getCurrentRatio, getAskRatio, getRiseRatio, getFallRatio
                // and getLimitRatio. Index i in each array feeds level i+1.
                float[] bp1Array = new float[5];
                this.quote.load(this.model.getProduct());
                bp1Array[0] = this.quote.getLastPrice();
                bp1Array[1] = this.quote.getDeltaA();
                bp1Array[2] = this.quote.getDeltaB();
                bp1Array[3] = this.quote.getDeltaC();
                bp1Array[4] = this.quote.getDeltaD();
                float[] s1Array = new float[]{
                        this.quote.getCurrentRatio(), this.quote.getAskRatio(), this.quote.getRiseRatio(), this.quote.getFallRatio(), this.quote
                        .getLimitRatio()};
                // The colour reference is the holding's formatted price, replaced by the fallback
                // price for product types where usesAlternatePrice is true.
                String basePrice = this.model.getFormattedPrice();
                if (StringUtils.usesAlternatePrice(this.model.getProductType())) {
                    basePrice = this.model.getFormattedFallbackPrice();
                }
                // A level whose value is exactly zero shows "--", and any other value, negative
                // included, is formatted.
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
                // With no base price the ten price colours are left as they were. Otherwise each
                // nonzero level is coloured by colorForChange(level, base), and a zero level gets
                // #454545.
                if (basePrice != null) {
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
                // Same postLimitWenzi rule as the status-1 path, written as one combined
                // condition.
                if (this.model.getProductType() == 0x2601) {
                    this.view.postLimitWenzi(quote.formatPreClose(), this.model.getFormattedPrice());
                } else if (this.view.upperPriceView.getText().toString().equals("--") && this.view.lowerPriceView.getText().toString().equals("--")) {
                    if (this.quote.getPeRatio() != 0 && this.quote.getPbRatio() != 0) {
                        this.view.postLimitWenzi(quote.formatPeRatio(), quote.formatPbRatio());
                    }
                }
                long[] bs1Array = new long[5];
                this.quote.load(this.model.getProduct());
                // volumes are scaled by the lot unit for some product types
                int unit = StringUtils.usesLotUnit(this.model.getProductType()) ? this.quote
                        .getUnit() : 1;
                // Every amount is multiplied by the same unit, so with a unit of 100 a raw 12
                // displays as 1200.
                bs1Array[0] = this.quote.getAvgVolume() * unit;
                bs1Array[1] = this.quote.getBuyValue() * unit;
                bs1Array[2] = this.quote.getSellValue() * unit;
                bs1Array[3] = this.quote.getNetValue() * unit;
                bs1Array[4] = this.quote.getFirstLevelAmount() * unit;
                // Sell amounts one to five come from getAvgAmount, getSecondLevelAmount,
                // getThirdLevelValue, getThirdLevelAmount and getFourthLevelValue. Buy amounts
                // above come from getAvgVolume, getBuyValue, getSellValue, getNetValue and
                // getFirstLevelAmount.
                long[] ss1Array = new long[]{
                        this.quote.getAvgAmount() * unit, this.quote.getSecondLevelAmount() * unit,
                        this.quote.getThirdLevelValue() * unit, this.quote.getThirdLevelAmount() * unit,
                        this.quote.getFourthLevelValue() * unit};
                // The > 0 test is on the raw getter, not the scaled value, so a zero or negative
                // raw amount shows "--" whatever the unit.
                view.buy1AmountView.setText(this.quote.getAvgVolume() > 0 ? NumberFormatUtil.formatLongAmount(bs1Array[0]) : "--");
                view.sell1AmountView.setText(this.quote.getAvgAmount() > 0 ? NumberFormatUtil.formatLongAmount(ss1Array[0]) : "--");
                // For single-level codes or markets only the level-one amounts are written, and
                // the amount texts for levels two to five keep whatever they held before.
                if (StringUtils.isSingleLevelCode(this.model.getProduct()) || StringUtils.isSingleLevelMarket(this.model.getProduct())) {
                    return;
                }
                // Levels two to five follow the same rule: a raw value above zero shows the
                // scaled, formatted amount, and anything else shows "--".
                view.buy2AmountView.setText(this.quote.getBuyValue() > 0 ? NumberFormatUtil.formatLongAmount(bs1Array[1]) : "--");
                view.buy3AmountView.setText(this.quote.getSellValue() > 0 ? NumberFormatUtil.formatLongAmount(bs1Array[2]) : "--");
                view.buy4AmountView.setText(this.quote.getNetValue() > 0 ? NumberFormatUtil.formatLongAmount(bs1Array[3]) : "--");
                view.buy5AmountView.setText(this.quote.getFirstLevelAmount() > 0 ? NumberFormatUtil.formatLongAmount(bs1Array[4]) : "--");
                view.sell2AmountView.setText(this.quote.getSecondLevelAmount() > 0 ? NumberFormatUtil.formatLongAmount(ss1Array[1]) : "--");
                view.sell3AmountView.setText(this.quote.getThirdLevelValue() > 0 ? NumberFormatUtil.formatLongAmount(ss1Array[2]) : "--");
                view.sell4AmountView.setText(this.quote.getThirdLevelAmount() > 0 ? NumberFormatUtil.formatLongAmount(ss1Array[3]) : "--");
                view.sell5AmountView.setText(this.quote.getFourthLevelValue() > 0 ? NumberFormatUtil.formatLongAmount(ss1Array[4]) : "--");
            }
        }
    }
}
