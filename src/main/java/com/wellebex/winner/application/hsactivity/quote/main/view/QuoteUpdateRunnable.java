package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.a.c.a.a.i.packet.StockQuote;

/**
 * Hands the lead stocks' quotes to the sector tiles on the UI thread. The codes are the sectors'
 * lead stocks, first row before second row, as the quote request listed them.
 */
final class QuoteUpdateRunnable implements Runnable {
	final QuoteMessageHandler handler;
	final StockQuote quotes;

	QuoteUpdateRunnable(QuoteMessageHandler handler, StockQuote quotes) {
		super();
		this.handler = handler;
		this.quotes = quotes;
	}

	@Override
	public final void run() {
		HuShenMainView mainView = this.handler.mainView;
		mainView.quoteList.leadStockQuotes = this.quotes;
		mainView.quoteList.leadStockCodes = new java.util.ArrayList<com.wellebex.protocol.Identifier>(mainView.allBlockCodes);
		mainView.refreshList();
	}
}
