/*
 * Filters price text changes before notifying the owner. The first change is always forwarded;
 * later ones only when the text differs from the last value seen.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;
import com.wellebex.winner.tools.StringUtils2;

final class MarketEntrustPriceWatcher implements QueryResultListener {
    final TradeMarketEntrustView view;

    MarketEntrustPriceWatcher(TradeMarketEntrustView v) {
        this.view = v;
    }

    @Override
    public void onTextChanged(CharSequence data) {
        TradeMarketEntrustView t = view;

        if (t.lastPrice != null && !t.lastPrice.equals(data.toString())) {
            // Example: "10.5" after "10.4" is forwarded; "abc" or empty text instead sets the
            // price field to "--".
            if (!StringUtils2.isNullOrEmpty(data.toString()) && StringUtils2.isNumber(data.toString())) {
                view.notifyPriceChanged(data);
            } else {
                view.priceEdit.setText("--");
            }
        }
        if (t.lastPrice == null) {
            view.notifyPriceChanged(data);
        }
        // Recorded after both checks, so the lastPrice == null branch runs only for the first
        // change.
        t.lastPrice = data.toString();

    }
}
