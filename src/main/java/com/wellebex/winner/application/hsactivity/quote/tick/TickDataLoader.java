/*
 * Converts a report packet into display rows for the tick view. It selects the packet's data for
 * the given identifier, reads each entry's time, price and volume, picks a row color, and adds
 * rows to the view's tickEntries. Trade tick rows are prepended one by one; trade detail rows,
 * minus the skipped ones, are collected and then appended. The run ends by remeasuring the view,
 * notifying the adapter and invalidating the view.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import android.util.Log;

import com.wellebex.protocol.Identifier;
import com.wellebex.a.c.a.a.codec.DataUtils;
import com.wellebex.a.c.a.a.indicator.ReportData;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.a.c.a.a.indicator.TradeDetail;
import com.wellebex.a.c.a.a.indicator.TradeTick;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;

import java.util.LinkedList;

final class TickDataLoader implements Runnable {

    final ChengjiaomingxiView view;

    final ReportData tickData;

    final Identifier quoteInfo;

    final boolean resetList;

    TickDataLoader(ChengjiaomingxiView view, ReportData tickData, Identifier quoteInfo, boolean resetList) {
        this.view = view;
        this.tickData = tickData;
        this.quoteInfo = quoteInfo;
        this.resetList = resetList;
    }

    @Override
    public final void run() {
        int currentCount = 0;
        Log.d("ChengjiaomingxiView", "setTickData invoke");

        // Nothing happens when either input is null or the packet has no data for this identifier.
        if (null != tickData && null != quoteInfo) {
            if (!tickData.select(quoteInfo)) {
                return;
            }

            // scale is the reference price that colorForChange compares each row's price with.
            view.scale = view.quoteModel.getEffectivePrice();
            view.setQuoteModel(view.quoteModel);

            Log.d("ChengjiaomingxiView", "dataSize=" + tickData.getCount());
            // Fewer entries than rowHeight rewinds the packet and sets currentCount to 1.
            // Otherwise the packet is rewound and selectCurrent runs once before the loop, leaving
            // currentCount at 0.
            if (tickData.getCount() < view.rowHeight) {

                if (true == resetList
                        || tickData.getCount() < view.rowHeight) {
                    tickData.reset();
                }
                currentCount = 1;

            } else {
                tickData.reset();
                if (tickData.isReady()) {
                    tickData.selectCurrent();
                }
            }

            // A perHand of 0 is replaced by the DataUtils level before any volume is divided;
            // index products always use 1, overriding either value.
            if (view.perHand == 0) {
                view.perHand = DataUtils.getLevel(quoteInfo);
            }
            if (StringUtils.isIndexCode(view.quoteModel.getProductType())) {
                view.perHand = 1;
            }

            // 分时明细
            LinkedList<MingXiItem> detailList = new LinkedList<MingXiItem>();
            // 分时成交报表的offset值
            int itemOffset = 0;
            while (tickData.isReady()) {
                tickData.selectCurrent();

                // Only entries with a non-negative hand count and a positive price become rows.
                // Entries that fail this check still update priceLow and priceHigh below.
                if (0 <= tickData.getVolume() / view.perHand
                        && tickData.getPrice() > 0) {
                    int minute = view.indexToMinute(tickData.getCode());
                    // The cast truncates, so volume 250 with perHand 100 gives 2; a result of 0 is
                    // shown as --.
                    String strAmount = String.valueOf((int) (tickData
                            .getVolume() / view.perHand));
                    String amount = strAmount.equals("0") ? "--"
                            : StringUtils.withDecimals(strAmount, 2);

                    int color;
                    // Only the first row of a short packet has currentCount 1 and takes priceColor
                    // directly, because currentCount is reset to 0 after every entry. Every other
                    // row is compared with priceHigh and priceLow, which hold values from the
                    // latest earlier entry with volume above 0, possibly from a previous load.
                    // Example with priceHigh 10.5 and priceLow 10.3: price 10.6 gets 0xFFF24957,
                    // price 10.2 gets 0xFF07A75A, and price 10.4 uses priceColor.
                    if (0 == currentCount) {
                        if (0.0 != view.priceHigh) {
                            if (0.0 != view.priceLow
                                    && tickData.getPrice() < view.priceHigh) {
                                if (tickData.getPrice() <= view.priceLow) {
                                    color = 0xFF07A75A;
                                } else {
                                    color = ChengjiaomingxiView.priceColor(
                                            tickData.getPrice(),
                                            tickData.getProfit());
                                }
                            } else {
                                color = 0xFFF24957;
                            }
                        } else {
                            color = 0xFF07A75A;
                        }
                    } else {
                        color = ChengjiaomingxiView.priceColor(
                                tickData.getPrice(), tickData.getProfit());
                    }
                    int textColor = StockColors.colorForChange(
                            tickData.getPrice(), view.scale);

                    String price = SecurityInfoTable.formatFor(quoteInfo).format(tickData.getPrice());

                    // Tick rows are prepended as they are read, so the last entry read ends up
                    // first in tickEntries.
                    if (this.tickData instanceof TradeTick) {
                        view.tickEntries.addFirst(new MingXiItem(minute,
                                price, amount, color, textColor));
                    } else if (this.tickData instanceof TradeDetail) {
                        // Entries whose code equals offsetX are skipped until offsetY of them have
                        // been skipped. Example: offsetX 930 and offsetY 2 drop the first two 930
                        // entries and keep the third.
                        if (view.offsetX == tickData.getCode()
                                && itemOffset < view.offsetY) {
                            itemOffset++;
                        } else {
                            detailList.addFirst(new MingXiItem(minute,
                                    price, amount, color, textColor));
                        }
                    }

                }

                if (tickData.getVolume() > 0) {
                    view.priceLow = tickData.getTurnover();
                    view.priceHigh = tickData.getProfit();
                }

                currentCount = 0;
            }

            // 分时明细
            if (tickData instanceof TradeDetail) {
                // The detail rows, last-read first, go after any rows already in tickEntries.
                view.tickEntries.addAll(detailList);
            }

            if (resetList) {
                view.measureVisibleHeight();
            } else {
                view.measureContentHeight();
            }

            Log.d("ChengjiaomingxiView", "mingXiList=" + view.tickEntries.size());

            // The adapter reads tickEntries live, so this call is what makes the new rows appear.
            view.adapter.notifyDataSetChanged();

            StringUtils.invalidate(view.self);
        } else {
            Log.d("ChengjiaomingxiView", "setTickData invoke null");
        }

    }
}
