/*
 * Dispatches messages for the K-line screen to the KlineViewMain it was built with, on the thread
 * of the Looper this Handler is bound to. Codes 9994 to 9998 in what are local UI commands
 * carrying their arguments in arg1, arg2 or obj. Any other message is handled only when obj is a
 * ResponseMessage, whose function id picks the quote packet to parse from its data and the view
 * setter that receives it. The currentDate stored by a 2306 response is the cutoff later used to
 * trim ex-rights records in a 36862 batch, so that trimming uses whatever value the last 2306
 * left.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.os.Handler;
import android.os.Message;

import com.wellebex.a.c.a.a.indicator.BaseMarketData;
import com.wellebex.sdk.protocol.packet.quote.indicator.QuoteBatch;
import com.wellebex.sdk.common.api.data.quote.DateDataRequest;
import com.wellebex.a.c.a.a.indicator.IndexMarketData;
import com.wellebex.a.c.a.a.indicator.KlineSeries;
import com.wellebex.a.c.a.a.indicator.SimplifiedExRightsReport;
import com.wellebex.a.c.a.a.indicator.StockMinuteHistoryReport;
import com.wellebex.protocol.message.dispatch.MessageFactory;
import com.wellebex.a.c.a.a.i.packet.entry.QuoteEntry;
import com.wellebex.a.c.a.a.i.report.ExRightsMessage;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.quote.main.view.ColligateLandscapeChartView;

final class KlineMessageHandler extends Handler {
    final KlineViewMain mainView;

    KlineMessageHandler(KlineViewMain mainView) {
        this.mainView = mainView;
    }

    @Override
    public final void handleMessage(Message message) {
        // Code 9997 is passed whole to KlineViewMain.access$5600.
        if(message.what == 9997) {
            KlineViewMain.access$5600(this.mainView, message);
        } else {
            // Code 9998 copies the indicator data's current product and the last price into the
            // stock and clears its ratio text. When stockView exists, a new Message carrying only
            // what 9998 is handed to it.
            if(message.what == 9998) {
                if(this.mainView.indicatorData != null) {
                    this.mainView.stock.setProduct(this.mainView.indicatorData.getCurrentInfo());
                    this.mainView.stock.setCurrentPrice(this.mainView.lastPrice);
                    this.mainView.stock.setRatioText(null);
                }

                if(this.mainView.stockView != null) {
                    Message refresh = new Message();
                    refresh.what = 9998;
                    this.mainView.stockView.handleMessage(refresh);
                    return;
                }
            } else {
                if(message.what == 9996) {
                    // arg1 carries the date index whose data klineView requests.
                    int dateIndex = message.arg1;
                    KlineView klineView = this.mainView.klineView;
                    short periodType = this.mainView.periodType;
                    klineView.requestDateData(dateIndex);
                    return;
                }

                // arg1 and arg2 go straight to applyIndicatorAction, the same call a 1040 response
                // makes with the stored displayMode and displayParam.
                if(message.what == 9995) {
                    this.mainView.klineView.applyIndicatorAction(message.arg1, message.arg2);
                    return;
                }

                if(message.what == 9994) {
                    // obj names the indicator. "成交量" calls setMaVisible(true), and any name other
                    // than "均线" calls setMaVisible(false). Both of these cases also select the
                    // name in the container, which must be a ColligateLandscapeChartView; "均线"
                    // changes neither.
                    if(String.valueOf(message.obj).equals("成交量")) {
                        this.mainView.klineView.setMaVisible(true);
                        ((ColligateLandscapeChartView)this.mainView.container).selectIndicator(String.valueOf(message.obj));
                    } else if(!String.valueOf(message.obj).equals("均线")) {
                        this.mainView.klineView.setMaVisible(false);
                        ((ColligateLandscapeChartView)this.mainView.container).selectIndicator(String.valueOf(message.obj));
                    }

                    // For every name, arg1 becomes the indicator index, parameters reload and the
                    // view is redrawn through postInvalidate.
                    this.mainView.indicatorIndex = message.arg1;
                    this.mainView.klineView.reloadIndicatorParams();
                    this.mainView.klineView.postInvalidate();
                    return;
                }

                // Any other code needs a ResponseMessage in obj; null or other object types are
                // dropped.
                if(message.obj == null) {
                    return;
                }

                if(message.obj instanceof ResponseMessage) {
                    ResponseMessage response = (ResponseMessage)message.obj;
                    KlineViewMain target;
                    switch(response.getFunctionId()) {
                        case 772:
                            // Date data is applied only while the chart is selecting and the
                            // packet matches the current product; otherwise it is ignored.
                            if(this.mainView.klineView.isSelecting()) {
                                DateDataRequest datePacket = new DateDataRequest(response.getData());
                                if(datePacket.matchesCode(this.mainView.stock.getProduct())) {
                                    this.mainView.klineView.setDateData(datePacket);
                                    return;
                                }
                            }
                            break;
                        case 1026:
                            KlineSeries series = new KlineSeries(response.getData());
                            this.mainView.setKlineSeries(series);
                            break;
                        case 1037:
                            SimplifiedExRightsReport tradeReport = new SimplifiedExRightsReport(response.getData());
                            this.mainView.klineView.setTradeData(tradeReport);
                            break;
                        case 1040:
                            IndexMarketData basicData = new IndexMarketData(response.getData());
                            this.mainView.klineView.setBasicData(basicData);
                            // After new basic data, the stored display mode and parameter are
                            // reapplied, and access$5700 runs only when tabView is set.
                            this.mainView.klineView.applyIndicatorAction(this.mainView.displayMode, this.mainView.displayParam);
                            if(this.mainView.tabView != null) {
                                target = this.mainView;
                                KlineViewMain.access$5700(target);
                            }
                            break;
                        case 2306:
                            StockMinuteHistoryReport historyReport;
                            historyReport = new StockMinuteHistoryReport(response.getData());
                            // This value becomes the cutoff for trimming ex-rights records in a
                            // 36862 batch.
                            this.mainView.currentDate = historyReport.getValue();
                            break;
                        case 5014:
                            ExRightsMessage exRights;
                            exRights = new ExRightsMessage(response.getData());
                            this.mainView.klineView.setMarkerData(exRights);
                            break;
                        case 36862:
                            QuoteBatch combined = new QuoteBatch(response.getData());
                            if(combined.getData() != null) {
                                int count = combined.getCount();
                                // shouldRefresh starts true and is replaced by each KlineSeries
                                // result, so the last series in the batch decides. A batch with no
                                // series still triggers access$5700 when tabView exists.
                                Boolean shouldRefresh = Boolean.valueOf(true);

                                for(int index = 0; index < count; ++index) {
                                    // Each packet is rebuilt by MessageFactory.create and routed
                                    // by runtime type; types other than the three checked are
                                    // ignored.
                                    BaseMarketData packet = MessageFactory.create(combined.getPacketData(index));
                                    if(packet instanceof KlineSeries) {
                                        KlineSeries packetSeries = (KlineSeries)packet;
                                        shouldRefresh = this.mainView.setKlineSeries(packetSeries);
                                    } else if(packet instanceof SimplifiedExRightsReport) {
                                        SimplifiedExRightsReport report = (SimplifiedExRightsReport)packet;
                                        if(report != null) {
                                            QuoteEntry entry = report.find(report.getIdentifier());
                                            if(entry != null && entry.records.size() > 0) {
                                                // drop records dated after the current trading date
                                                for(int recordIndex = 0; recordIndex < entry.records.size(); ++recordIndex) {
                                                    if(entry.records.get(recordIndex).time > this.mainView.currentDate) {
                                                        entry.records.remove(recordIndex);
                                                        // Stepping back after a removal keeps the record
                                                        // that shifted into this slot from being skipped.
                                                        // With times below, above, above and below the
                                                        // cutoff, index 1 is removed twice and two records
                                                        // remain.
                                                        --recordIndex;
                                                    }
                                                }
                                            }
                                        }

                                        this.mainView.klineView.setTradeData(report);
                                    } else if(packet instanceof ExRightsMessage) {
                                        ExRightsMessage packetExRights = (ExRightsMessage)packet;
                                        this.mainView.klineView.setMarkerData(packetExRights);
                                    }
                                }

                                if(this.mainView.tabView != null && shouldRefresh) {
                                    target = this.mainView;
                                    KlineViewMain.access$5700(target);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }

            }
        }
    }
}
