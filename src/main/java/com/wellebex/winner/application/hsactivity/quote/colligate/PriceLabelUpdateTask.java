package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StringUtils;

/**
 * Repaints the price labels from values already cached on stockInfoView. It reads no packet.
 */
final class PriceLabelUpdateTask implements Runnable {

    final Holding stock;

    final ColligateStockInfoView stockInfoView;

    PriceLabelUpdateTask(ColligateStockInfoView stockInfoView, Holding stock) {
        this.stockInfoView = stockInfoView;
        this.stock = stock;
    }

    @Override
    public void run() {
        // A zero or negative price keeps the previous text. The value is price times preClose,
        // e.g. 2.5 * 4.0 = 10.00.
        if (stockInfoView.bidPrice > 0) {
            stockInfoView.bidValueText.setText(StringUtils.formatDecimal("" //$NON-NLS-1$
                    + stockInfoView.bidPrice
                    * stockInfoView.preClose, 2));
            stockInfoView.bidPriceText
                    .setText(StringUtils.formatDecimal(
                            SecurityInfoTable.integerFormat
                                    .format(stockInfoView.bidPrice),
                            2));
        }
        if (stockInfoView.askPrice > 0) {
            stockInfoView.askPriceText
                    .setText(StringUtils.formatDecimal(
                            SecurityInfoTable.integerFormat
                                    .format(stockInfoView.askPrice),
                            2));
            stockInfoView.askValueText.setText(StringUtils.formatDecimal("" //$NON-NLS-1$
                    + stockInfoView.askPrice
                    * stockInfoView.preClose, 2));
        }
        // Fund products are skipped here because StockDataRefreshTask writes the fund net value
        // into this text.
        if (!StringUtils.isFundProduct(stock.getProduct())) {
            if (stockInfoView.netValue != 0) {
                stockInfoView.netValueText.setText(stockInfoView.priceFormat
                        .format(stockInfoView.netValue));
            }
        }
        if (stockInfoView.priceLimit != 0) {
            stockInfoView.priceLimitText
                    .setText(stockInfoView.priceFormat
                            .format(stockInfoView.priceLimit));
        }
        // The change rate and change amount texts are always reset from the cached strings.
        stockInfoView.changeRateText
                .setText(stockInfoView.changeRateValue);
        stockInfoView.changeAmountText
                .setText(stockInfoView.changeAmountValue);
    }
}
