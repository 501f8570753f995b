/*
 * Runnable that writes each row's average-price text from a quote response into the leading-value
 * field of the holders recorded in brokerRows.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.a.c.a.a.i.packet.StockQuote;

final class BlockTextUpdateTask implements Runnable {

    final StockQuote blockData;

    final QuoteMessageHandler messageHandler;

    BlockTextUpdateTask(QuoteMessageHandler handler, StockQuote blockData) {
        messageHandler = handler;
        this.blockData = blockData;
    }

    @Override
    public void run() {
        for (int i = 0; i < messageHandler.stockInfoView.brokerRows.size(); i++) {
            // Row i of the quote fills the holder stored under position i, so the quote's rows
            // must come in the same order as the block list.
            blockData.select(i);
            BrokerRowHolder holder = messageHandler.stockInfoView.brokerRows
                    .get(i);
            holder.leadValue.setText(blockData.formatAveragePrice());
        }
    }
}
