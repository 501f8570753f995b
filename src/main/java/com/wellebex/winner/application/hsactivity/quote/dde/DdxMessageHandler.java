/*
 * Handles server responses for the DDE detail screen by function id: 105 carries in/out flow data,
 * 5008 carries DDX values, and 36862 carries a batch of quote items for the header. Parsing
 * happens on the handler's thread, and view updates are posted to the UI thread as Runnables. The
 * progress dialog is dismissed after each message, whatever its id.
 */
package com.wellebex.winner.application.hsactivity.quote.dde;

import android.os.Message;

import com.wellebex.a.c.a.a.indicator.BaseMarketData;
import com.wellebex.a.c.a.a.indicator.BondMarketData;
import com.wellebex.a.c.a.a.indicator.DdxQuery;
import com.wellebex.sdk.protocol.packet.quote.indicator.QuoteBatch;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.protocol.message.dispatch.MessageFactory;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

final class DdxMessageHandler extends ResponseHandler {
	final StockDDEActivity activity;
	
	DdxMessageHandler(StockDDEActivity stockddeactivity) {
		super();
		activity = stockddeactivity;
	}

	@Override
	public final void onComplete() {
	}

	@Override
	public final void onMessageReceived(Message message) {
		ResponseMessage msg = (ResponseMessage) message.obj;
		switch (msg.getFunctionId()) {
		case 105:
			BondMarketData bondMarketData = new BondMarketData(msg
					.getBody());
			// Flow data is shown only if the response holds the current stock's product; otherwise
			// it is dropped.
			if (bondMarketData.selectIdentifier(activity.stock
					.getProduct()))
				activity
						.runOnUiThread(new FlowDataUpdater(activity,
								bondMarketData));
			break;
		case 5008:
			DdxQuery ddxQuery = new DdxQuery(msg.getBody());
			activity
					.runOnUiThread(new TodayDataUpdater(activity,
							ddxQuery));
			break;
		case 36862:
			QuoteBatch quoteResponse = new QuoteBatch(msg.getBody());
			if (quoteResponse.getItems() != null) {
				int count = quoteResponse.getItemCount();
				// MessageFactory turns each item into a typed object. A StockQuote matching the
				// stock updates its code, price and title. A matching QuoteStatistics sets its buy
				// price from the previous close. Items for other products or of other types are
				// skipped.
				for (int i = 0; i < count; i++) {
					BaseMarketData marketData = MessageFactory
							.create(quoteResponse.getItem(i));
					if (marketData instanceof StockQuote) {
						StockQuote quote = (StockQuote) marketData;
						if (quote.selectKey(activity.stock.getProduct())) {
							activity.stock.setStockCode(quote
									.getDisplayName());
							activity.stock.setCurrentPrice(quote
									.getDisplayPrice());
							activity.stock.setRatioText(null);
							activity.colligateHeadView.updateFutureQuote(activity.stock,
									quote);
							activity.updateTitle();
						}
					} else if (marketData instanceof QuoteStatistics) {
						QuoteStatistics statistics = (QuoteStatistics) marketData;
						if (statistics.load(activity.stock
								.getProduct())) {
							activity.stock.setBuyPrice(statistics
									.getPreClose());
							activity.stock.setRatioText(null);
							activity.colligateHeadView.updateQuote(
									activity.stock, statistics);
						}
					}
				}

			}
			break;
		default:
			break;
		}
		activity.dismissProgressDialog();
	}
}
