package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.widget.TextView;

/**
 * Views of one index cell (name, price, change and change ratio), kept as the cell's tag and
 * filled by MyStockView.bindIndexView.
 */
final class PriceRequest {
    final MyStockView owner;

    TextView nameText;
    TextView priceText;
    TextView updownText;
    TextView updownPercentText;

    PriceRequest(MyStockView owner) {
        this.owner = owner;
    }
}
