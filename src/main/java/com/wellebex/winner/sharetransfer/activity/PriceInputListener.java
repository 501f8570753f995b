/*
 * Puts a tapped five-level price into the page's price input when a stock is selected and the text
 * parses as a double. The int argument is ignored, and text like "--" leaves the input unchanged.
 */
package com.wellebex.winner.sharetransfer.activity;

import com.wellebex.winner.application.hsactivity.trade.base.items.FivePriceListener;
import com.wellebex.winner.model.Holding;

final class PriceInputListener implements FivePriceListener {
    final AbstractTransferEntrustPage page;

    @Override
    public void onPriceClick (String p1, int p2) {
        Holding holding = page.stock;
        try {
            if (holding != null) {
                Double.parseDouble(p1);
                page.entrustView.setPriceText(p1);
            }
        }catch(Exception ignored) {}
    }

    PriceInputListener(AbstractTransferEntrustPage p1) {
        super();
        page = p1;

    }


}
