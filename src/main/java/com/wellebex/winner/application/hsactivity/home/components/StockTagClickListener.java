/*
 * Opens the detail screen for a tapped index tag, whose tag holds the stock code. It then replaces
 * the application's stock list with one holding for every index on the bar. All of this runs under
 * outer.lock, which guards allStocks and indexItems.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.View;

import com.wellebex.hybrid.api.LOG;
import com.wellebex.protocol.Identifier;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.ActivityNavigator;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

final class StockTagClickListener implements View.OnClickListener {
    final IndexBarComponent outer;

    StockTagClickListener(IndexBarComponent bar) {
        this.outer = bar;
    }

    public final void onClick(View v) {
        if (v.getTag() != null) {
            synchronized (outer.lock) {
                String code = v.getTag().toString();
                Holding holding = new Holding();
                List<Holding> newStocks = new ArrayList();
                // allStocks is copied and indexItems is read at the same index, so indexItems must
                // have at least as many entries as allStocks.
                ArrayList<Identifier> copyOfStock = new ArrayList(outer.allStocks);
                for (int i = 0; i < copyOfStock.size(); i++) {
                    Identifier stock = copyOfStock.get(i);
                    Holding h = new Holding();
                    h.setProduct(stock);
                    h.setStockCode(outer.indexItems.get(i).name);
                    newStocks.add(h);
                    // Every entry whose code matches opens the detail screen, so duplicate codes
                    // open it more than once with the same holding object.
                    if (stock.getCode().equals(code)) {
                        holding.setProduct(stock);
                        try {
                            // A null or "--" price leaves the buy price unset, and text that is
                            // not a float is only logged. For example, "3125.46" becomes 3125.46f.
                            if (!(outer.indexItems.get(i).priceText == null || outer.indexItems.get(i).priceText.equals("--"))) {
                                holding.setBuyPrice(Float.parseFloat(outer.indexItems.get(i).priceText));
                            }
                        } catch (Exception e) {
                            LOG.d("xll", "indexModel price not float");
                        }
                        holding.setStockCode(outer.indexItems.get(i).name);
                        holding.setRatioText(outer.indexItems.get(i).upDownPercentText);
                        holding.setDirection(outer.indexItems.get(i).trendColor);
                        if (WinnerApplication2.getInstance().getPreferences().getValue("talkigdata_enable").equals("1")) {
                            TCAgent.onEvent(outer.activity, "100004", outer.indexItems.get(i).code);
                        }
                        ActivityNavigator.openStockDetailForActivity(outer.activity, holding);
                    }
                }
                WinnerApplication2.getInstance().setStockList(newStocks);
            }
        }
    }
}
