/*
 * Receives network responses for the stock view and dispatches on the function id. Quote responses
 * (1039, 513 and 527) are parsed and dropped unless they belong to the view's current product;
 * their view updates are handed to post as Runnables. A 2306 response sets the view's date, starts
 * its minute timer and sends a follow-up request. A 306 response stores the trading-day key and
 * refreshes the trade info.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.indicator.FieldQueryReport;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.indicator.RealtimeQuoteData;
import com.wellebex.a.c.a.a.indicator.StockMinuteHistoryReport;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

final class QuoteObjectMessageHandler extends ResponseHandler {
	final QuoteObjectStockView stockView;

	QuoteObjectMessageHandler(QuoteObjectStockView stockView) {
		this.stockView = stockView;
	}

	@Override
	public final void onMessageReceived(Message message) {
		ResponseMessage response = (ResponseMessage) message.obj;
		if (1039 == response.getFunctionId()) {
			FieldQueryReport fieldQueryReport = new FieldQueryReport(response.getData());
			// Responses for another product, such as one requested before the user switched
			// stocks, are ignored.
			if (fieldQueryReport.getCurrent() == null || !fieldQueryReport.locate(this.stockView.stock.getProduct()))
				return; // 字段跟当前选择值是否是同一個值，不是直接返回
			// Only a snapshot that matches the current product marks the price ready and triggers
			// the request for the stock's new data.
			QuoteObjectStockView.markPriceReady(this.stockView);
			TradeRequests.sendNewStockRequest(this.stockView.stock.getProduct(), this.stockView.handler);
			post(new QuoteSnapshotTask(this, fieldQueryReport));
		} else if (response.getFunctionId() == 513) {
			QuoteStatistics quoteStatistics = new QuoteStatistics(response.getData());
			if (quoteStatistics.getRawData() == null
					|| !quoteStatistics.load(this.stockView.stock.getProduct()))
				return;
			post(new PriceUpdateTask(this, quoteStatistics));
		} else if (response.getFunctionId() == 527) {
			RealtimeQuoteData reportData = new RealtimeQuoteData(response.getData());
			if (reportData.getRawData() == null
					|| !reportData.load(this.stockView.stock.getProduct()))
				return;
			post(new UpdateLatestPriceTask(this, reportData));
		} else if (response.getFunctionId() == 2306) {
			StockMinuteHistoryReport historyReport = new StockMinuteHistoryReport(
					response.getData());
			// The value is in seconds and Date expects milliseconds, hence the factor of 1000.
			long time = 1000L * historyReport.getValue();
			this.stockView.date = new Date(time);
			QuoteObjectStockView.startMinuteTimer(this.stockView,this.stockView.date);
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
			// Fixing the zone to GMT+8 makes q_day independent of the device's time zone.
			format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
			// The second argument, 306, is the id the last branch handles. q_day carries the date
			// as eight digits: year, month, day.
			RequestPacket request = new RequestPacket(104, 306);
			request.putString("q_day", format.format(this.stockView.date));
			request.putString("market_type", String.valueOf(this.stockView.stock.getProductType()));
			TradeRequests.sendRequest(request, this.stockView.handler, true);
		} else if (response.getFunctionId() == 306) {
			RequestPacket request = new RequestPacket(response.getData());
			String marketType = request.getString("market_type");
			String tradeDay = request.getString("istrade_day");
			// A reply for a different market type clears dateKey to an empty string rather than
			// keeping the previous key.
			if (marketType.equals(String.valueOf(this.stockView.stock.getProductType()))) {
				stockView.dateKey = tradeDay;
			} else {
				stockView.dateKey = "";
			}

			stockView.updateTradeInfo();
		}
	}

	@Override
	public final void onComplete() {
	}
}
