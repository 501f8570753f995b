/*
 * Holds the detail activity as a HybirdCallback; this class overrides no callback methods.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import com.wellebex.winner.application.hsactivity.hybird.HybirdCallback;

final class HybirdBridge
    implements HybirdCallback
{

    final StockDetailActivity activity;

    HybirdBridge(StockDetailActivity stockdetailactivity)
    {
        activity = stockdetailactivity;
    }
}
