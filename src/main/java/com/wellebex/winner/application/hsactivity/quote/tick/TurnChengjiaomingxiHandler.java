/*
 * Handles network replies for the Turn tick screen on the handler's thread. Only ResponseMessage
 * objects are processed. A return code of 1 shows the error text; other replies are dispatched by
 * function id to the activity's static showLimitTick and showCurrDayTick methods. The combined
 * packet is split by MessageFactory, and each sub-packet updates the shared stock object, the
 * view's per-hand unit or the tick lists. Unlike the other tick handler, no earliest-time scan is
 * run here.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.wellebex.a.c.a.a.indicator.BaseMarketData;
import com.wellebex.sdk.protocol.packet.quote.indicator.QuoteBatch;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.indicator.RealtimeQuoteData;
import com.wellebex.a.c.a.a.indicator.TradeDetailReport2;
import com.wellebex.a.c.a.a.indicator.TradeTick;
import com.wellebex.protocol.message.dispatch.MessageFactory;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.StringUtils;

final class TurnChengjiaomingxiHandler extends Handler {

    /**
     * The activity whose stock, unitMultiplier and chengjiaoView this handler reads and writes.
     */
    final TurnChengjiaomingxiActivity activity;

    TurnChengjiaomingxiHandler(TurnChengjiaomingxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Null or any other object type returns without dismissing the progress dialog.
        if(null == msg.obj || !(msg.obj instanceof ResponseMessage)) {
            return;
        }

        ResponseMessage responseMessage = (ResponseMessage) msg.obj;

        if(responseMessage.getReturnCode() == 1) {
            StringUtils.showError(responseMessage.getErrorInfo());
        } else {
            // A successful reply with no body returns before the dismissal at the end, so the
            // progress dialog stays up.
            if(responseMessage.getBody() == null) {
                return;
            }
            // Ids not listed reach default and only dismiss the dialog.
            switch (responseMessage.getFunctionId()) {
                // trade ticks
                case 1539: {
                    TradeTick packet = new TradeTick(responseMessage.getBody());
                    TurnChengjiaomingxiActivity.showLimitTick(activity, packet);
                    break;
                }
                // trade detail report
                case 1554:
                {
                    TradeDetailReport2 packet = new TradeDetailReport2(responseMessage.getBody());
                    TurnChengjiaomingxiActivity.showCurrDayTick(activity, packet);
                    break;
                }
                // combined packet
                case 36862: {
                    // Each item is decoded by MessageFactory; items of any other type are skipped.
                    QuoteBatch comboPacket = new QuoteBatch(responseMessage.getBody());

                    if(comboPacket.getItems() != null) {
                        int size = comboPacket.getCount();
                        Log.d("TurnChengjiaomingxiView", "comboPacket.size=" + size);

                        for(int index = 0; index < size; index++) {
                            BaseMarketData packet = MessageFactory.create(comboPacket.getItem(index));
                            if(packet instanceof StockQuote) {
                                StockQuote quoteField = (StockQuote) packet;
                                if(quoteField != null && quoteField.getItems() != null) {
                                    // The quote is pointed at the current product before its
                                    // fields are read.
                                    quoteField.selectKey(activity.stock.getProduct());

                                    activity.stock.setStockCode(quoteField.getDisplayName());
                                    activity.stock.setStockName(quoteField.getCode());
                                    activity.stock.setCurrentPrice(quoteField.getDisplayPrice());
                                    // The total volume becomes the fallback price only when the
                                    // stock has no product type.
                                    if(StringUtils.isBlank(activity.stock.getProductType())) {
                                        activity.stock.setFallbackPrice(quoteField.getTotalVolume());
                                    }

                                    // The unit size is kept on the activity and handed to
                                    // chengjiaoView through setPerHand.
                                    activity.unitMultiplier = quoteField.getUnitSize();
                                    activity.chengjiaoView.setPerHand(activity.unitMultiplier);
                                    Log.d("TurnChengjiaomingxiView", "QuoteFieldsPacket != null");
                                    activity.updateTitle();
                                }
                            } else if(packet instanceof RealtimeQuoteData) {
                                RealtimeQuoteData realtimeQuoteDataPacket = (RealtimeQuoteData) packet;
                                // load must succeed for the current product before the previous
                                // close is copied into the buy price.
                                if(realtimeQuoteDataPacket != null
                                        && realtimeQuoteDataPacket.getRawData() != null
                                        && realtimeQuoteDataPacket.load(activity.stock.getProduct())) {
                                    activity.stock.setBuyPrice(realtimeQuoteDataPacket.getPreClose());
                                    if(StringUtils.isBlank(activity.stock.getProductType())) {
                                        activity.stock.setFallbackPrice(realtimeQuoteDataPacket.getTurnoverRate());
                                    }
                                    activity.stock.setRatioText(null);
                                }
                            } else if(packet instanceof QuoteStatistics) {
                                QuoteStatistics quoteStatisticsField = (QuoteStatistics) packet;
                                if(quoteStatisticsField != null
                                        && quoteStatisticsField.getRawData() != null
                                        && quoteStatisticsField.load(activity.stock.getProduct())) {
                                    activity.stock.setBuyPrice(quoteStatisticsField.getPreClose());
                                    activity.stock.setRatioText(null);
                                }
                            } else if(packet instanceof TradeTick) {
                                TradeTick tickItem = (TradeTick) packet;
                                // Tick sub-packets go straight to showLimitTick, with no offset
                                // scan beforehand.
                                TurnChengjiaomingxiActivity.showLimitTick(activity, tickItem);
                            } else if(packet instanceof TradeDetailReport2) {
                                TradeDetailReport2 packet3 = (TradeDetailReport2) packet;
                                TurnChengjiaomingxiActivity.showCurrDayTick(activity, packet3);
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
        // Reached after the error branch and after every function id.
        activity.dismissProgressDialog();
    }
}
