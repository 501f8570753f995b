/*
 * Five-price callback that copies a tapped price into the entrust view's price field, but only
 * while the page holds a stock.
 */
package com.wellebex.winner.trade.bus.stock;

import com.wellebex.winner.application.hsactivity.trade.base.items.FivePriceListener;
import com.wellebex.winner.model.Holding;

final class PriceInputListener implements FivePriceListener {

    final AbstractTradeStockEntrustPage page;

    PriceInputListener(AbstractTradeStockEntrustPage page) {
        this.page = page;
    }

    @Override
    public final void onPriceClick(String price, int type) {
        Holding holding = this.page.stock;

        if (holding == null) {
            return;
        }
        // parseDouble only serves as a check: a price such as "abc" throws, is dropped silently
        // and leaves the field unchanged.
        try {
            // 只接受能解析为数字的价格
            Double.parseDouble(price);
            this.page.entrustView.setPriceText(price);
        } catch (Exception e) {
        }
    }

}
