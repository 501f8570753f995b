/*
 * Opens the stock detail screen for a tapped home watchlist row, after first handing the
 * application a copy of the widget's current stocks.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.ActivityNavigator;

import java.util.ArrayList;

final class MyStockClickListener implements View.OnClickListener {
    final MyStockWidget outer;

    MyStockClickListener(MyStockWidget myStockWidget) {
        this.outer = myStockWidget;
    }

    public final void onClick(View v) {
        // Clicks on any other view type are ignored, and so are rows whose bound quote is still
        // null.
        if (v instanceof HomeMyStockView) {
            Holding stockInfo = ((HomeMyStockView) v).getQuote();
            if (stockInfo != null) {
                // The copy keeps the handed-over list intact when refreshMyStocks later clears and
                // refills myStocks.
                ArrayList<Holding> list = new ArrayList(this.outer.myStocks);
                WinnerApplication2.getInstance().setStockList(list);
                ActivityNavigator.openStockDetail((Context) this.outer.activity, stockInfo);
            }
        }
    }
}
