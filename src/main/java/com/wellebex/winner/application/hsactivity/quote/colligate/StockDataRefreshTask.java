/*
 * Runnable that updates the labels of the detail panel from one QuoteStatistics record, but only
 * after load succeeds for the stock's product. It reads values stored on ColligateStockInfoView
 * (totalValue, averagePrice, netValue, spread, indexLevel, tradeCount, decimalFormat) and writes
 * preClose back to it. It combines these with the record's values to derive volume, ratios, market
 * values and net value. Futures, option, fund, bond and pledge products change which layouts are
 * visible and which labels are filled. The pledge section depends on the is_show_bond_pledge_repo
 * preference and can return before the final invalidate.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.view.View;

import com.wellebex.pair.ShortPair;
import com.wellebex.a.c.a.a.indicator.MainPushData;
import com.wellebex.a.c.a.a.indicator.RealtimeMarketData;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.codec.DataUtils;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

/**
 * Fills the stock detail panel from one QuoteStatistics snapshot for the given stock.
 */
final class StockDataRefreshTask implements Runnable {

    final Holding stock;

    final QuoteStatistics data;

    final ColligateStockInfoView stockInfoView;

    StockDataRefreshTask(ColligateStockInfoView stockInfoView, QuoteStatistics data, Holding stock) {
        this.stockInfoView = stockInfoView;
        this.data = data;
        this.stock = stock;
    }

    @Override
    public void run() {

        // A failed load returns at once and leaves every label as it was.
        if (!data.load(stock.getProduct())) {
            return;
        }

        // Layout 21 is shown for futures, and layout 22 only for futures that are also options.
        // Both are hidden for every other product.
        if (StringUtils2.isFutureProduct(stock.getProduct())) {
            stockInfoView.layout21.setVisibility(View.VISIBLE);
            if (StringUtils2.isOptionProduct(stock.getProduct())) {
                stockInfoView.layout22.setVisibility(View.VISIBLE);
            } else {
                stockInfoView.layout22.setVisibility(View.GONE);
            }
        } else {
            stockInfoView.layout21.setVisibility(View.GONE);
            stockInfoView.layout22.setVisibility(View.GONE);
        }

        DecimalFormat format = SecurityInfoTable
                .formatFor(stock.getProduct());
        // preClose is stored before the PE, PB and market value steps, which all use it. It is
        // read again from the same record further down.
        stockInfoView.preClose = data.getPreClose();

        // For futures whose record function id is not 769, the current amount is getStatusFlags
        // divided by getDecimals, or by 100 when decimals is not positive. The accountable day
        // comes from getMarginRate. The later current-amount write is skipped for the same case,
        // so this text stays.
        if (StringUtils2.isFutureProduct(stock.getProduct())
                && data.getFunctionId() != 769) {
            if (data.getDecimals() > 0)
                stockInfoView.currentAmountValue.setText(StringUtils
                        .formatDecimal((data.getStatusFlags() / data
                                .getDecimals()) + "", 2));
            else
                stockInfoView.currentAmountValue.setText(StringUtils
                        .formatDecimal((data.getStatusFlags() / 100)
                                + "", 2));
            stockInfoView.accountableDay.setText(StringUtils
                    .formatDecimal((data.getMarginRate()) + "", 2));
        }

        // Only a positive open (getHighLimit reads the record's open) is shown, coloured against the
        // effective price. Otherwise the no_data text is shown.
        float price = data.getHighLimit();
        if (price > 0.0F) {
            stockInfoView.openPriceValue
                    .setTextColor(StockColors.colorForChange(price, stock
                            .getEffectivePrice()));
            stockInfoView.openPriceValue.setText(format.format(price));
        } else {
            stockInfoView.openPriceValue.setText(stockInfoView.getContext()
                    .getResources().getString(R.string.no_data));
        }

        // 刷新 头部价格提示标签：
        stockInfoView.preCloseValue.setText(stock.getFormattedPrice());

        // Volume is divided by the product's level, so a volume of 250000 with level 100 shows
        // 2500. A result of zero or less shows the no_data text.
        int multiplier = DataUtils.getLevel(stock.getProduct());
        long nTotalVol = data.getVolume() / multiplier;

        if (nTotalVol > 0)
            stockInfoView.volumeValue.setText(StringUtils.formatDecimal(
                    String.valueOf(nTotalVol), 2));
        else
            stockInfoView.volumeValue.setText(stockInfoView.getContext().getResources().getString(R.string.no_data));

        // The turnover rate text is formatted by the record against the view's totalValue.
        String strRatio = data.formatSpreadRatio(stockInfoView.totalValue);
        stockInfoView.turnoverRateValue.setText(strRatio);

        // With preClose 12 and averagePrice 0.5, the PE is 24. For market type 4096 it is scaled
        // by indexLevel / 4, so indexLevel 4 keeps 24 and indexLevel 2 gives 12. Subtype 3, or an
        // indexLevel of zero, forces the value to -1. A zero averagePrice shows --.
        if (stockInfoView.averagePrice != 0) {
            float f = stockInfoView.preClose
                    / stockInfoView.averagePrice;
            if (stock.getProduct().getMarketType() == 4096) {
                f *= (stockInfoView.indexLevel / 4.0F);
                if (stock.getProduct().getSubtype() == 3
                        || 0f == stockInfoView.averagePrice
                        * stockInfoView.indexLevel)
                    f = -1.0F;
            }
            stockInfoView.marketPeValue
                    .setText(stockInfoView.decimalFormat.format(f));
        } else {
            stockInfoView.marketPeValue.setText("--"); //$NON-NLS-1$
        }
        // PB is preClose divided by netValue, so preClose 12 and netValue 4 give 3. A zero
        // netValue shows --.
        if (stockInfoView.netValue != 0) {
            float fRatio = stockInfoView.preClose
                    / stockInfoView.netValue;
            stockInfoView.marketPbValue
                    .setText(stockInfoView.decimalFormat.format(fRatio));
        } else {
            stockInfoView.marketPbValue.setText("--"); //$NON-NLS-1$
        }
        stockInfoView.preClose = data.getPreClose();
        // The net ratio text is formatted twice: once for the label and once to choose its colour
        // through colorForPercent.
        stockInfoView.orderRateValue.setText(data.formatNetRatio());
        stockInfoView.orderRateValue.setTextColor(StockColors.colorForPercent(data
                .formatNetRatio()));
        int level = data.getUnit();
        // A unit of 1 or less, or a current info with market type 8192, counts as 1. This keeps
        // level at 1 or more, so the current amount and the plate values below never divide by
        // zero.
        if (level <= 1
                || (data.getCurrentInfo().getMarketType() == 8192)) {
            level = 1;
        }
        // getTotalAmount reads the last trade's volume (现手), in lots here
        if (!(StringUtils2.isFutureProduct(stock.getProduct())
                && data.getFunctionId() != 769))
        stockInfoView.currentAmountValue
                .setText(StringUtils.formatDecimal(
                        SecurityInfoTable.formatFor(
                                data.getCurrentInfo())
                                .format(data.getTotalAmount() / level),
                        2));
        // Open and close times come from the settings store for this product. When none are
        // stored, SecurityInfoTable's range for the product type is used instead. The turnover
        // text is then computed from these times and the view's tradeCount.
        List<ShortPair> setting = WinnerApplication2.getInstance()
                .getSettingsStore()
                .getOpenCloseTimes(stock.getProduct());
        if (setting == null) {
            setting = SecurityInfoTable.getInstance().getRange(
                    stock.getProductType());
        } else {
            setting = WinnerApplication2.getInstance()
                    .getSettingsStore()
                    .getOpenCloseTimes(stock.getProduct());
        }
        stockInfoView.volumeRateValue.setText(data.calcTurnoverText(
                stockInfoView.tradeCount, setting));

        // getLowLimit reads the record's high, getAvgPrice its low.
        stockInfoView.highestPriceValue.setText(data.formatLowLimit());
        // The high and low labels are coloured only when both their value and the effective price
        // are positive. Otherwise they keep the colour they already had.
        if (data.getLowLimit() > 0 && stock.getEffectivePrice() > 0) {
            stockInfoView.highestPriceValue.setTextColor(StockColors.colorForChange(
                    data.getLowLimit(), stock.getEffectivePrice()));
        }
        stockInfoView.lowestPriceValue.setText(data.formatAvgPrice());
        if (data.getAvgPrice() > 0 && stock.getEffectivePrice() > 0) {
            stockInfoView.lowestPriceValue.setTextColor(StockColors.colorForChange(
                    data.getAvgPrice(), stock.getEffectivePrice()));
        }
        // Bid and settle values are divided by level, except for subtype 0 products, which use 1.
        // A bid ratio of 3000 with level 100 shows 30 for the outer plate.
        int quoteLevel = level;
        if (stock.getProduct().getSubtype() == 0) {
            quoteLevel = 1;
        }
        stockInfoView.outerPlateValue.setText(StringUtils
                .formatDecimal(
                        "" + ((float) data.getBidRatio() / quoteLevel),
                        2));
        // The outer and inner plate labels get fixed colours, whatever the value.
        stockInfoView.outerPlateValue.setTextColor(0xFFF24957);
        stockInfoView.traysValue.setText(StringUtils.formatDecimal("" //$NON-NLS-1$
                + (float) data.getSettlePrice() / quoteLevel, 2));
        stockInfoView.traysValue.setTextColor(0xFF07A75A);
        // formatChangeRatio reads the record's amount (成交额)
        stockInfoView.turnoverValue.setText(StringUtils
                .formatDecimal(data.formatChangeRatio(), 2));
        // For funds, net value is status / 100 / indexLevel under the 净值 label. It falls back to
        // the view's netValue when isInvalidValue rejects the computed value.
        if (StringUtils.isFundProduct(stock.getProduct())) {
            stockInfoView.netValueLabel.setText("净值");
            float fundNetValue = data.getStatus() / 100 / stockInfoView.indexLevel;
            if (StringUtils.isInvalidValue(fundNetValue)) {
                fundNetValue = stockInfoView.netValue;
            }
            String strFundNetValue = stockInfoView.decimalFormat.format(fundNetValue);
            stockInfoView.stockNetValue.setText(strFundNetValue);
        } else if (StringUtils.isBondProduct(stock.getProductType())) {
            // For bonds, interest is status / 1000.0F under the 利息 label, so a status of 2500 is
            // formatted as 2.5.
            stockInfoView.netValueLabel.setText("利息");
            float interest = data.getStatus() / 1000.0F;
            String strInterest = stockInfoView.decimalFormat.format(interest);
            stockInfoView.stockNetValue.setText(strInterest);
        } else {
            if (stockInfoView.netValue != 0) {
                String stockNetValue = stockInfoView.decimalFormat
                        .format(stockInfoView.netValue);
                stockInfoView.stockNetValue.setText(stockNetValue);
            }
        }

        // These market values repeat the PriceLabelUpdateTask derivation, using the preClose read
        // from this record.
        if (stockInfoView.spread > 0) {
            stockInfoView.floatMarketValue
                    .setText(StringUtils.formatDecimal("" //$NON-NLS-1$
                            + stockInfoView.spread * stockInfoView.preClose, 2));
        }
        if (stockInfoView.totalValue > 0) {
            stockInfoView.totalMarketValue
                    .setText(StringUtils.formatDecimal("" //$NON-NLS-1$
                            + stockInfoView.totalValue * stockInfoView.preClose, 2));
        }

        // A preference value of "1" turns on both the purchase price update for repo stocks and
        // the stock/bond parameter switch below. Any other value leaves both parts alone.
        String showRepo = WinnerApplication2.getInstance().getPreferences()
                .getValue("is_show_bond_pledge_repo");

        if ("1".equals(showRepo) && StringUtils.isRepoStock(stock)) {
            ColligateStockInfoView.updatePurchasePrice(stockInfoView, stock);
        }

        if ("1".equals(showRepo)) {
            boolean bPledgeStock = StringUtils.isPledgeStock(stock);
            if (!bPledgeStock) {
                stockInfoView.stockParameter.setVisibility(View.VISIBLE);
                stockInfoView.bondParameter.setVisibility(View.GONE);
            } else {
                stockInfoView.stockParameter.setVisibility(View.GONE);
                stockInfoView.bondParameter.setVisibility(View.VISIBLE);

                // NumberFormat.getInstance uses the default locale. Prices are rounded to at most
                // six fraction digits before they are parsed back to float.
                DecimalFormat mDecFormat = (DecimalFormat) NumberFormat
                        .getInstance();
                mDecFormat.setMaximumFractionDigits(6);

                long pledgeStockQty = StringUtils.isPledgeStock(stock) ? 100000
                        : 0;
                if (pledgeStockQty == 0) {
                    stockInfoView.realtimeAverageRatio.setText("--");
                    stockInfoView.preCloseAverageRatio.setText("--");
                    stockInfoView.weightAverageRatioUD.setText("--");
                    stockInfoView.recentUD.setText("--");
                    return;
                }
                // Only realtime or main push records fill the four pledge fields. Other record
                // types leave them unchanged and go on to invalidate.
                if (data instanceof RealtimeMarketData
                        || data instanceof MainPushData) {
                    float fPledgePriceA = data.getMinVolume();
                    float fPledgePriceB = data.getMaxVolume();

                    // Price A minus price B is divided by 100000, multiplied by 100 and rounded,
                    // so 5000000 and 4000000 give 1000.
                    int iPledgeProfitA = Math
                            .round((fPledgePriceA - fPledgePriceB)
                                    / pledgeStockQty * 100);

                    // The buy price is used when it is positive, otherwise the effective price, so
                    // with no buy price the result is 0. A buy price 0.03 above the effective
                    // price gives 3.
                    int iPledgeProfitB = Math
                            .round(((stock.getBuyPrice() <= 0 ? stock
                                    .getEffectivePrice() : stock
                                    .getBuyPrice())
                                    - stock.getEffectivePrice()) * 100);

                    // Each price is divided by 100000 and then shown with five decimals, so
                    // 5000000 is shown as 50.00000.
                    fPledgePriceA = Float.parseFloat(mDecFormat
                            .format(fPledgePriceA / pledgeStockQty));
                    fPledgePriceB = Float.parseFloat(mDecFormat
                            .format(fPledgePriceB / pledgeStockQty));
                    stockInfoView.realtimeAverageRatio.setText(String.format("%.5f",
                            fPledgePriceA));
                    stockInfoView.preCloseAverageRatio.setText(String.format("%.5f",
                            fPledgePriceB));
                    stockInfoView.weightAverageRatioUD.setText(String
                            .valueOf(iPledgeProfitA));
                    stockInfoView.recentUD.setText(String
                            .valueOf(iPledgeProfitB));
                }
            }
        }
        // This redraw is reached on every path except a failed load and the branch that fills the
        // pledge fields with dashes.
        stockInfoView.invalidate();
    }
}
