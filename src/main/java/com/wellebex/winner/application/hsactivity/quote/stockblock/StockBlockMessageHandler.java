/*
 * Applies quote replies to the block detail screen. A ResponseMessage with function id 36862 is
 * parsed as a QuoteBatch, and each item is turned into market data through MessageFactory.
 * StockQuote items set the stock's current price and code and refresh the title. QuoteStatistics
 * items set the buy price from the previous close. The progress dialog is closed after every
 * message.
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

/**
 * 处理行情返回的响应消息
 */
final class StockBlockMessageHandler extends ResponseHandler {

	final StockBlockDetailActivity activity;

	StockBlockMessageHandler(StockBlockDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onComplete() {
	}

	@Override
	public final void onMessageReceived(Message msg) {
		if (msg.obj != null && msg.obj instanceof ResponseMessage) {
			ResponseMessage response = (ResponseMessage) msg.obj;
			if (response.getFunctionId() == 36862) {// 行情返回
				QuoteBatch blockReport = new QuoteBatch(response.getBody());
				if (blockReport.getItems() != null) {
					int count = blockReport.getCount();
					for (int i = 0; i < count; i++) {
						BaseMarketData message = MessageFactory.create(blockReport.getItem(i));
						if (message instanceof StockQuote) {
							StockQuote q = (StockQuote) message;
							if (q == null || q.getItems() == null) {
								continue;
							}
							// Selects the activity's product in the quote before its display price
							// and name are read.
							q.selectKey(activity.stock.getProduct());

							activity.stock.setCurrentPrice(q.getDisplayPrice());
							activity.stock.setStockCode(q.getDisplayName());
							activity.updateTitle();
						} else if (message instanceof QuoteStatistics) {
							QuoteStatistics stat = (QuoteStatistics) message;
							if (stat == null || stat.getRawData() == null)
								continue;
							// The stock is changed only when load returns true for the product; on
							// false it is left as it was.
							if (stat.load(activity.stock.getProduct())) {
								activity.stock.setBuyPrice(stat.getPreClose());
								activity.stock.setRatioText(null);
							}
						}
					}
				}
			}
		}
		// This runs for every message, including non-ResponseMessage objects and other function
		// ids, so the progress dialog closes even when nothing was applied.
		activity.dismissProgressDialog();
	}
}
