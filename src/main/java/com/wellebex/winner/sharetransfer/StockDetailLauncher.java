/*
 * Opens the stock detail activity by setting its class name on the caller's intent, which is
 * modified in place. Its extras pass through unchanged.
 */
package com.wellebex.winner.sharetransfer;

import android.content.Context;
import android.content.Intent;

public final class StockDetailLauncher
{
    public static void openStockDetail(Context context, Intent intent)
    {
        intent.setClassName(context, "com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivity");
        // If context is not an Activity, Android requires FLAG_ACTIVITY_NEW_TASK on the intent,
        // and this method does not add it.
        context.startActivity(intent);
    }
}
