/*
 * Handles quote responses for the time-sharing view's index overlay. handleMessage drops anything
 * that is not a ResponseMessage and shows a non-empty error text when the error number is nonzero.
 * Otherwise it dispatches on the function id: single reports become the trend view's compare
 * report, and batch records are also cached per index in FenshiMainView's static fields.
 * IndexSelectClickListener reads those statics when the user switches index, so the last data for
 * an index can be drawn before its fresh response arrives.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.indicator.BaseMarketData;
import com.wellebex.sdk.protocol.packet.quote.indicator.QuoteBatch;
import com.wellebex.a.c.a.a.indicator.LeadingIndex;
import com.wellebex.a.c.a.a.indicator.MinuteReportBase;
import com.wellebex.protocol.message.dispatch.MessageFactory;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.winner.tools.StringUtils;

final class FenshiMessageHandler extends Handler {
	final FenshiMainView mainView;

	FenshiMessageHandler(FenshiMainView fenshiView) {
		super();
		this.mainView = fenshiView;
	}

	@Override
	public void handleMessage(Message message) {
		if (message.obj == null) {
			return;
		}
		if (!(message.obj instanceof ResponseMessage)) {
			return;
		}

		ResponseMessage response = (ResponseMessage) message.obj;
		// Any nonzero error number ends handling here, even when the text is empty and nothing is
		// shown.
		if (response.getErrorNo() != 0) {
			String errorMessage = response.getErrorMessage();
			if (errorMessage != null && errorMessage.length() > 0) {
				StringUtils.showMessage(errorMessage);
			}
			return;
		}

		switch (response.getFunctionId()) {
		// Both single-report ids need a trend view; without one the payload is not parsed at all.
		case 1794:
			if (this.mainView.trendView == null) {
				break;
			}
			this.mainView.trendView.setCompareReport(new LeadingIndex(response.getPayload()));
			break;
		case 769:
			if (this.mainView.trendView == null) {
				break;
			}
			this.mainView.trendView.setCompareReport(new MinuteReportBase(response.getPayload()));
			break;
		case 36862:
			// MessageFactory turns each record into a typed report; records of any other type are
			// skipped.
			QuoteBatch quotes = new QuoteBatch(response.getPayload());
			if (quotes.getData() != null) {
				int count = quotes.getCount();
				for (int i = 0; i < count; ++i) {
					BaseMarketData data = MessageFactory.create(quotes.getRecord(i));
					if (data instanceof StockQuote) {
						StockQuote stockQuote = (StockQuote) data;

						// A quote counts only when it matches the index last requested. Its
						// display price becomes the trend view's reference price and is kept in
						// the static slot for that index.
						if (this.mainView.lastRequestStock != null && stockQuote.selectKey(this.mainView.lastRequestStock)) {
							float basePrice = stockQuote.getDisplayPrice();
							if (this.mainView.trendView != null) {
								this.mainView.trendView.setReferencePrice(basePrice);
							}
							if (this.mainView.lastRequestStock.matches(FenshiMainView.shanghaiIndexStock)) {
								FenshiMainView.previousQuoteClose = basePrice;
							} else if (this.mainView.lastRequestStock.matches(FenshiMainView.shenzhenIndexStock)) {
								FenshiMainView.prevClose = basePrice;
							}
						}
					} else if (data instanceof MinuteReportBase) {
						MinuteReportBase minuteReport = (MinuteReportBase) data;
						// Unlike quotes, minute and leading reports become the compare report
						// without a check against lastRequestStock; the stock is checked only to
						// pick the cache slot.
						if (this.mainView.trendView != null) {
							this.mainView.trendView.setCompareReport(minuteReport);
						}
						if (this.mainView.lastRequestStock != null && this.mainView.lastRequestStock.matches(FenshiMainView.shanghaiIndexStock)) {
							FenshiMainView.currentQuoteData = minuteReport;
						} else if (this.mainView.lastRequestStock != null && this.mainView.lastRequestStock.matches(FenshiMainView.shenzhenIndexStock)) {
							FenshiMainView.previousQuoteData = minuteReport;
						}
					} else if (data instanceof LeadingIndex) {
						LeadingIndex leadingIndex = (LeadingIndex) data;
						if (this.mainView.trendView != null) {
							this.mainView.trendView.setCompareReport(leadingIndex);
						}
						if (this.mainView.lastRequestStock != null && this.mainView.lastRequestStock.matches(FenshiMainView.shanghaiIndexStock)) {
							FenshiMainView.currentQuoteData = leadingIndex;
						} else if (this.mainView.lastRequestStock != null && this.mainView.lastRequestStock.matches(FenshiMainView.shenzhenIndexStock)) {
							FenshiMainView.previousQuoteData = leadingIndex;
						}
					}
				}
			}

			break;
		default:
			break;
		}
	}
}
