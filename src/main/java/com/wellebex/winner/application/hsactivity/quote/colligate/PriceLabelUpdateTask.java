/*
 * Runnable that fills the capital and valuation labels from numbers already stored on
 * ColligateStockInfoView. Market values are share counts multiplied by preClose, and share counts
 * are formatted with SecurityInfoTable's integer format. Each group is skipped while its source is
 * zero or negative, so the earlier text stays. The last two lines copy the view's prepared texts
 * into the high and low price labels.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StringUtils;

final class PriceLabelUpdateTask implements Runnable {

    final Holding stock;

    final ColligateStockInfoView stockInfoView;

    PriceLabelUpdateTask(ColligateStockInfoView stockInfoView, Holding stock) {
        this.stockInfoView = stockInfoView;
        this.stock = stock;
    }

    @Override
    public void run() {
        if (stockInfoView.spread > 0) {
            // With spread 1000000 and preClose 10.5, the product 10500000 is turned into text and
            // passed to formatDecimal with 2.
            stockInfoView.floatMarketValue.setText(StringUtils.formatDecimal("" //$NON-NLS-1$
                    + stockInfoView.spread
                    * stockInfoView.preClose, 2));
            stockInfoView.floatShares
                    .setText(StringUtils.formatDecimal(
                            SecurityInfoTable.integerFormat
                                    .format(stockInfoView.spread),
                            2));
        }
        if (stockInfoView.totalValue > 0) {
            stockInfoView.totalShares
                    .setText(StringUtils.formatDecimal(
                            SecurityInfoTable.integerFormat
                                    .format(stockInfoView.totalValue),
                            2));
            stockInfoView.totalMarketValue.setText(StringUtils.formatDecimal("" //$NON-NLS-1$
                    + stockInfoView.totalValue
                    * stockInfoView.preClose, 2));
        }
        // Net value is written only for products that are not funds, and only when it is non-zero.
        // For funds the field is left unchanged here.
        if (!StringUtils.isFundProduct(stock.getProduct())) {
            if (stockInfoView.netValue != 0) {
                stockInfoView.stockNetValue.setText(stockInfoView.decimalFormat
                        .format(stockInfoView.netValue));
            }
        }
        // A zero averagePrice leaves the income label with its earlier text.
        if (stockInfoView.averagePrice != 0) {
            stockInfoView.stockIncome
                    .setText(stockInfoView.decimalFormat
                            .format(stockInfoView.averagePrice));
        }
        stockInfoView.highestPriceValue
                .setText(stockInfoView.netValueText);
        stockInfoView.lowestPriceValue
                .setText(stockInfoView.turnoverText);
    }
}
