/*
 * Pushes one holding's new buy price into the watch list's model and, when that holding has a
 * bound row, into its price and change texts and colours. It is posted to the UI thread by
 * refreshStockOnUi and run directly by bindStockView, and it shares the three-mode text logic and
 * bindPriceColors with bindHoldingView.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.util.TypedValue;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StringUtils;

final class StockItemUpdater
        implements Runnable {
    final MyStockBaseView parent;
    final Holding stock;

    StockItemUpdater(MyStockBaseView p, Holding s) {
        this.parent = p;
        this.stock = s;
    }

    @Override
    public final void run() {
        // The holding is found by indexOf, that is by equals; a holding that is no longer in the
        // list is skipped without any change.
        int index = this.parent.stockList.indexOf(this.stock);
        if (index == -1)
            return;
        Holding holding = this.parent.stockList.get(index);
        // The list entry takes the new buy price, its ratio text is set to null, and its market
        // value is updated from that price before any text is built.
        holding.setBuyPrice(this.stock.getBuyPrice());
        holding.setRatioText((String) null);
        holding.updateMarketValue(this.stock.getBuyPrice());
        // The row is looked up with the passed holding as the key; with no bound row only the
        // model changes.
        StockIndexViewHolder holder = this.parent.stockToHolder.get(this.stock);
        if (holder != null) {
            String priceStr = holding.getFormattedBuyPrice();
            holder.updownText.setText(priceStr);
            holder.subHeaderText.setText(priceStr);
            holder.updownText.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) StringUtils.calcTextSize(18, 8, priceStr));

            String rateStr;
            // States 1 and 2 show 停牌; otherwise mode 0 shows the ratio text and mode 1 the profit,
            // each with "+" when the profit is positive, and any other mode shows the market value
            // without a sign.
            if (this.parent.quoteMode == 0) {
                if (holding.getState() != 1 && holding.getState() != 2) {
                    rateStr = holding.getRatioText();
                    if (holding.getProfit() > 0.0F) {
                        rateStr = "+" + rateStr;
                    }

                    holder.updownPercentText.setText(rateStr);
                    holder.tagText.setText(rateStr);
                } else {
                    rateStr = "停牌";
                    holder.updownPercentText.setText(rateStr);
                    holder.tagText.setText(rateStr);
                }

                holder.updownPercentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) StringUtils.calcTextSize(18, 7, rateStr));
            } else if (this.parent.quoteMode == 1) {
                if (holding.getState() != 1 && holding.getState() != 2) {
                    rateStr = holding.getFormattedProfit();
                    if (holding.getProfit() > 0.0F) {
                        rateStr = "+" + rateStr;
                    }

                    holder.updownPercentText.setText(rateStr);
                    holder.tagText.setText(rateStr);
                } else {
                    rateStr = "停牌";
                    holder.updownPercentText.setText(rateStr);
                    holder.tagText.setText(rateStr);
                }

                holder.updownPercentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) StringUtils.calcTextSize(18, 7, rateStr));
            } else if (holding.getState() != 1 && holding.getState() != 2) {
                rateStr = holding.getFormattedMarketValue();
                holder.updownPercentText.setText(rateStr);
                holder.tagText.setText(rateStr);
                holder.updownPercentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) StringUtils.calcTextSize(18, 6, rateStr));
            } else {
                rateStr = "停牌";
                holder.updownPercentText.setText(rateStr);
                holder.tagText.setText(rateStr);
                holder.updownPercentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) StringUtils.calcTextSize(18, 6, rateStr));
            }

            // Colours are set last, from the updated list entry, so they match the texts written
            // above.
            MyStockBaseView.bindPriceColors(holder, holding);
        }

    }
}
