/*
 * Applies a batched quote reply to the stock held by StockBlockActivity. Only function id 36862 is
 * parsed. MessageFactory turns each batch item into a typed object: a StockQuote sets the current
 * price and display name and refreshes the title, and a QuoteStatistics sets the previous close.
 * The progress dialog is dismissed after every message, including ones with no object or another
 * function id.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

import android.os.Message;

import com.wellebex.a.c.a.a.indicator.BaseMarketData;
import com.wellebex.sdk.protocol.packet.quote.indicator.QuoteBatch;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.protocol.message.dispatch.MessageFactory;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

final class BlockInfoHandler extends ResponseHandler {

    final StockBlockActivity activity;

    BlockInfoHandler(StockBlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMessageReceived(Message msg) {
        if (msg.obj != null) {
            if (msg.obj instanceof ResponseMessage) {
                ResponseMessage message = (ResponseMessage) msg.obj;
                if (message.getFunctionId() == 36862) {
                    QuoteBatch batch = new QuoteBatch(message.getBody());
                    if (batch.getPayload() != null) {
                        // Items with no raw data are skipped without ending the loop, and so are
                        // statistics that fail to load for the stock's key.
                        for (int i = 0, size = batch.getCount(); i < size; i++) {
                            BaseMarketData result = MessageFactory.create(batch.getItem(i));
                            if (result instanceof StockQuote) {
                                StockQuote stockQuote = (StockQuote) result;
                                if (stockQuote == null || stockQuote.getRawData() == null) {
                                    continue;
                                }
                                // Keys the quote to this stock's product before its price and name
                                // are read. The title is then redrawn from the new values.
                                stockQuote.selectKey(activity.stock.getProduct());
                                activity.stock.setCurrentPrice(stockQuote.getDisplayPrice());
                                activity.stock.setStockCode(stockQuote.getDisplayName());
                                activity.updateTitle();
                            } else if (result instanceof QuoteStatistics) {
                                QuoteStatistics statistics = (QuoteStatistics) result;
                                if (statistics == null || statistics.getRawData() == null || !statistics.load(activity.stock.getProduct())) {
                                    continue;
                                }
                                // The previous close is stored as the buy price, and the ratio
                                // text is cleared.
                                activity.stock.setBuyPrice(statistics.getPreClose());
                                activity.stock.setRatioText(null);
                            }
                        }
                    }
                }
            }
        }
        activity.dismissProgressDialog();
    }

    @Override
    public final void onComplete() {
    }
}
