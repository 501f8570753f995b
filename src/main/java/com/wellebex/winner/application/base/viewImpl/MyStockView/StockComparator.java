/*
 * Orders holdings for the watch list using the sort state that MyStockBaseView holds, and is read
 * again on each comparison. Unsorted lists order by direction; sorted lists place state-1 holdings
 * last and compare by buy price, percentage change, profit or market value, then flip the sign
 * with sortOrder.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StringUtils;

import java.util.Comparator;

final class StockComparator
        implements Comparator {
    final MyStockBaseView view;

    StockComparator(MyStockBaseView v) {
        this.view = v;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        int result;
        Holding h1 = (Holding) lhs;
        Holding h2 = (Holding) rhs;
        // With sortOrder 0, holdings sort by direction in ascending order and ignore the column.
        if (this.view.sortOrder == 0) {
            Integer d1 = new Integer(h1.getDirection());
            Integer d2 = new Integer(h2.getDirection());
            return d1.compareTo(d2);
        }

        // Percentage change against the reference price; for example a buy price of 11 against 10
        // gives 10.0; futures and options use the fallback price as the reference.
        float lhsChange;
        if (!StringUtils.isFuturesType(h1.getProductType()) && !StringUtils.isOptionType(h1.getProductType())) {
            lhsChange = (h1.getBuyPrice() - h1.getEffectivePrice()) * 100.0F / h1.getEffectivePrice();
        } else {
            lhsChange = (h1.getBuyPrice() - h1.getFallbackPrice()) * 100.0F / h1.getFallbackPrice();
        }

        float rhsChange;
        if (!StringUtils.isFuturesType(h2.getProductType()) && !StringUtils.isOptionType(h2.getProductType())) {
            rhsChange = (h2.getBuyPrice() - h2.getEffectivePrice()) * 100.0F / h2.getEffectivePrice();
        } else {
            rhsChange = (h2.getBuyPrice() - h2.getFallbackPrice()) * 100.0F / h2.getFallbackPrice();
        }

        // Suspended stocks always sort last
        int lhsState = h1.getState();
        int rhsState = h2.getState();
        // Only state 1 counts here; these returns are not multiplied by sortOrder, so such
        // holdings stay at the end in both directions, while state 2 holdings sort by value.
        if (lhsState == 1 && rhsState == 1) {
            return 0;
        } else if (lhsState == 1) {
            return 1;
        } else if (rhsState == 1) {
            return -1;
        } else {
            Float lhsValue;
            Float rhsValue;
            byte order;
            // Column 1 always compares buy price; any other column uses the value that quoteMode
            // shows in the row.
            if (this.view.sortColumn == 1) {
                order = this.view.sortOrder;
                lhsValue = new Float(h1.getBuyPrice());
                rhsValue = new Float(h2.getBuyPrice());
                result = lhsValue.compareTo(rhsValue);
            } else if (this.view.quoteMode == 0) {
                order = this.view.sortOrder;
                lhsValue = new Float(lhsChange);
                rhsValue = new Float(rhsChange);
                result = lhsValue.compareTo(rhsValue);
            } else if (this.view.quoteMode == 1) {
                order = this.view.sortOrder;
                lhsValue = new Float(h1.getProfit());
                rhsValue = new Float(h2.getProfit());
                result = lhsValue.compareTo(rhsValue);
            } else {
                order = this.view.sortOrder;
                lhsValue = new Float(h1.getMarketValue());
                rhsValue = new Float(h2.getMarketValue());
                result = lhsValue.compareTo(rhsValue);
            }

            // Order -1 reverses Float's ascending comparison into descending order; 1 keeps it
            // ascending.
            return order * result;
        }
    }
}
