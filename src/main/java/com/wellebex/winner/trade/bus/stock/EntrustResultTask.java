/*
 * Runnable that applies one pushed quote report to the entrust page's current stock and five-price
 * view. It does nothing when the report or the page's stock is null. Reports with function id 205
 * go straight to the five-price view. Otherwise it either refreshes the stock's price and quote or
 * updates limit prices when the report does not load for the stock's product.
 */
package com.wellebex.winner.trade.bus.stock;

import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.StringUtils;

final class EntrustResultTask implements Runnable {

    final AbstractTradeStockEntrustPage page;

    final MainPushReport result;

    EntrustResultTask(AbstractTradeStockEntrustPage page, MainPushReport result) {
        this.page = page;
        this.result = result;
    }

    @Override
    public final void run() {
        if (this.result == null || this.page.stock == null) {
            // 行情推送的数据为空, 或者股票页面持有的股票为空
            return;
        }

        // Reports with function id 205 are handed over whole and skip the load step below.
        if (this.result.getFunctionId() == 205) {
            this.page.fivePriceView.postQuoteAj(this.page.stock, this.result);
            return;
        }

        // load picks the branch: on success the buy price is reset to the previous close and the
        // ratio text cleared before the quote is shown.
        if (this.result.load(this.page.stock.getProduct())) {
            this.page.stock.setBuyPrice(this.result.getPreClose());
            this.page.stock.setRatioText(null);
            final boolean isSupportHkMultiLevel = WinnerApplication2.getInstance()
                    .getPreferences().getBoolean("is_support_hk_multi_level");

            // With multi-level support on, a blank product code stops here, after the price reset
            // but before the five-price view is updated.
            if (StringUtils.isBlank(this.page.stock.getProduct()
                    .getProductCode())
                    && isSupportHkMultiLevel) {
                return;
            }
            if (this.page.fivePriceView != null) {
                this.page.fivePriceView.updateQuote(page.stock, (QuoteStatistics) this.result);
            }
        } else {
            this.page.fivePriceView.updateLimitPrices(this.result, this.page.stock);
        }
    }

}
