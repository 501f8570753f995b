/*
 * Rebuilds the home watchlist rows on the UI thread from a snapshot list that
 * MyStockWidget.showStocks posts.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.model.Holding;

import java.util.List;

final class MyStockViewsUpdater implements Runnable {
    final MyStockWidget outer;
    final List stocks;

    MyStockViewsUpdater(MyStockWidget myStockWidget, List list) {
        outer = myStockWidget;
        stocks = list;
    }

    public final void run() {
        outer.container.removeAllViews();
        outer.container.setFocusable(true);
        int count = this.stocks.size();
        if (this.stocks != null && count > 0) {
            // At most three rows are drawn, each followed by a divider 1 pixel high. Five stocks
            // therefore give six children: three rows and three dividers.
            for (int i = 0; i < count && i < 3; i++) {
                HomeMyStockView myStock = new HomeMyStockView(this.outer.activity);
                // Every row shares the widget's single click listener, which reads the bound quote
                // back from the view.
                myStock.setOnClickListener(this.outer.itemClickListener);
                myStock.setFocusable(true);
                myStock.bind((Holding) this.stocks.get(i));
                this.outer.container.addView(myStock);
                TextView tv = new TextView(this.outer.activity);
                tv.setWidth(-1);
                tv.setHeight(1);
                tv.setBackgroundResource(R.color._cbcbcb);
                this.outer.container.addView(tv);
            }
        }
    }
}
