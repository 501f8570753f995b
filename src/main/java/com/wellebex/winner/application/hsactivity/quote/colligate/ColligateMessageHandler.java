/*
 * Dispatches network responses for the quote page on the activity's handler. A response with an
 * error stops after a toast. Otherwise the function id picks the parser: batch quotes update the
 * title, head, chart, detail, price and option views, while trend, tick and trade-tick packets go
 * to their own activity callbacks or to the tick detail view.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.indicator.BaseMarketData;
import com.wellebex.a.c.a.a.indicator.LeadingIndex;
import com.wellebex.a.c.a.a.indicator.MinuteReportBase;
import com.wellebex.sdk.protocol.packet.quote.indicator.QuoteBatch;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.indicator.TradeTick;
import com.wellebex.protocol.message.dispatch.MessageFactory;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StringUtils;

final class ColligateMessageHandler extends Handler {
	final ColligateActivity activity;

	ColligateMessageHandler(final ColligateActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(final Message message) {
		// Messages with no object, or with an object that is not a ResponseMessage, are ignored.
		if (message.obj == null) {
			return;
		}
		if (message.obj instanceof ResponseMessage) {
			// The progress dialog is dismissed before the error check, so failed responses also
			// clear it.
			activity.dismissProgressDialog();
			final ResponseMessage msg = (ResponseMessage) message.obj;
			if (msg.getErrorNo() != 0) {
				String errOscMsg = msg.getErrorMessage().trim();
				// Only a non-empty trimmed error message is shown, but the handler returns either
				// way.
				if (errOscMsg != null && errOscMsg.length() > 0) {
					StringUtils.showToast(errOscMsg);
				}
				return;
			}

			switch (msg.getFunctionId()) {
				// 批量报价
				case 36862: {
					final QuoteBatch report = new QuoteBatch(
							msg.getPayload());
					if (report.getItems() != null) {
						BaseMarketData data;
						QuoteStatistics statistics = null;
						final int count = report.getCount();
						for (int i = 0; i < count; i++) {
							// Each batch item becomes a typed object. The instanceof order
							// matters: future-style quotes come first, then minute reports, then
							// leading index data, then plain statistics.
							data = MessageFactory.create(report.getItem(i));
							if (data instanceof StockQuote) {
								final StockQuote stockFutureQuote = (StockQuote) data;
								if (stockFutureQuote != null
										&& stockFutureQuote.getItems() != null) {
									// When the quote matches the current product, the holding's
									// code and price are updated and the title is refreshed. The
									// head view is updated only when autoRefresh is on, and the
									// chart, detail and price views always are.
									if (stockFutureQuote.selectKey(activity
											.stock.getProduct())) {
										activity.stock.setStockCode(
												stockFutureQuote
														.getDisplayName());
										activity.stock
												.setCurrentPrice(
														stockFutureQuote
																.getDisplayPrice());
										activity.updateTitle();
										if (activity.autoRefresh == true) {
											activity.headView.updateFutureQuote(
													activity.stock,
													stockFutureQuote);
										}
										activity.fenshiView.updateFutureQuote(
												activity.stock,
												stockFutureQuote);
										activity.detailView.updateFutureQuote(
												activity.stock,
												stockFutureQuote);
										activity.priceInfoView.updateFutureQuote(
												activity.stock,
												stockFutureQuote);
									} else if (activity.detailView instanceof ColligateIndexDetailDownView) {
										// 刷新指数
										activity.detailView.updateFutureQuote(
												activity.stock,
												stockFutureQuote);
									}
								}
							} else if (data instanceof MinuteReportBase) {
								ColligateActivity.onTrendData(activity, (MinuteReportBase) data);
								if (data instanceof QuoteStatistics) {
									// A statistics object that also came through the trend or tick
									// path replaces the kept one only if none is kept yet or the
									// kept one has no raw data.
									if (statistics == null
											|| statistics.getRawData() == null) {
										statistics = (QuoteStatistics) data;
									}
								}
							} else if (data instanceof LeadingIndex) {
								ColligateActivity.onTickData(activity,
										(LeadingIndex) data);
								if (data instanceof QuoteStatistics) {
									if (statistics == null
											|| statistics.getRawData() == null) {
										statistics = (QuoteStatistics) data;
									}
								}
							} else if (data instanceof QuoteStatistics) {
								// A plain statistics item always overwrites whatever was kept
								// before.
								statistics = (QuoteStatistics) data;
							}
						}

						// The kept statistics are used only if they have raw data and load for the
						// current product.
						if (statistics != null
								&& statistics.getRawData() != null
								&& statistics.load(activity.stock
										.getProduct())) {
							final Holding holding = activity.stock;
							// The buy price becomes the previous close and the ratio text is
							// cleared before the views read the holding.
							holding.setBuyPrice(statistics.getPreClose());
							holding.setRatioText(null);

							if (activity.autoRefresh == true) {
								activity.headView.updateQuote(holding,
										statistics);
							}

							activity.detailView.updateQuote(holding,
									statistics);
							activity.priceInfoView.updateQuote(holding,
									statistics);
							activity.fenshiView.updateQuote(holding, statistics);

							// 期权报价刷新
							if (activity.optionPriceInfoView != null) {
								activity.optionPriceInfoView.updateQuote(
										holding, statistics);
							}
						}
					}
					activity.dismissProgressDialog();
				}
				break;
				case 769: {
					// Function 769 carries trend data and 1794 carries tick data. Each is parsed
					// straight from the payload and passed to the activity.
					ColligateActivity.onTrendData(activity, new MinuteReportBase(msg.getPayload()));
				}
				break;
				case 1794: {
					final LeadingIndex index = new LeadingIndex(msg.getPayload());
					ColligateActivity.onTickData(activity, index);
				}
				break;
				case 1539: {
					final TradeTick tranTick = new TradeTick(
							msg.getPayload());
					// Trade ticks are applied only when the tick view exists and the packet has
					// raw data. The dialog is dismissed only in that case.
					if (activity.tickDetailView != null
							&& tranTick.getRawData() != null) {
						// The packet takes the product identifier before the view binds the
						// holding and applies the packet.
						tranTick.applyIdentifier(activity.stock.getProduct());
						activity.tickDetailView
								.bindQuote(activity.stock);
						activity.tickDetailView.applyPacket(tranTick,
								activity.stock.getProduct(), false);
						activity.tickDetailView.postInvalidate();
						activity.dismissProgressDialog();
					}
				}
			}
		}
	}
}
