package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.widget.TextView;

/**
 * Row view holder of the relation-block list: the block's name and change, and the name, price
 * and change of its lead stock. The quote reply fills leadValue later through brokerRows.
 */
final class BrokerRowHolder {

    TextView blockName;
    TextView blockPercent;
    TextView leadName;
    TextView leadValue;
    TextView leadPercent;

    final ColligateStockInfoView stockInfoView;

    BrokerRowHolder(ColligateStockInfoView stockInfoView) {
        this.stockInfoView = stockInfoView;
    }
}
