/*
 * Receives network replies on the handler's thread and turns them into updates of the tick screen.
 * Only ResponseMessage objects are handled. A return code of 1 shows the error text; otherwise the
 * function id decides how the body is parsed. The trade detail and tick branches first find the
 * earliest time and its count and pass them to the view through setOffsets. The combined packet is
 * split into sub-packets that update the shared stock object or the tick list. Every
 * ResponseMessage ends with the progress dialog dismissed.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.wellebex.a.c.a.a.indicator.BaseMarketData;
import com.wellebex.sdk.protocol.packet.quote.indicator.QuoteBatch;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.indicator.RealtimeQuoteData;
import com.wellebex.a.c.a.a.indicator.TradeDetail;
import com.wellebex.a.c.a.a.indicator.TradeDetailReport2;
import com.wellebex.a.c.a.a.indicator.TradeTick;
import com.wellebex.protocol.message.dispatch.MessageFactory;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.StringUtils;

final class ChengjiaomingxiHandler extends Handler {

    /**
     * The activity whose stock, tickView, unit, currentTime and currentCount fields this handler
     * writes.
     */
    final ChengjiaomingxiActivity activity;

    ChengjiaomingxiHandler(ChengjiaomingxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Null or any other object type returns before the dismissal at the end, so the progress
        // dialog stays up.
        if(null == msg.obj || !(msg.obj instanceof ResponseMessage)) {
            return;
        }

        ResponseMessage responseMessage = (ResponseMessage) msg.obj;

        // The error path still falls through to the dismissal after the if statement.
        if(responseMessage.getReturnCode() == 1) {
            StringUtils.showError(responseMessage.getErrorInfo());
        } else {
            // A successful reply without a body dismisses the progress dialog and returns here.
            if(responseMessage.getBody() == null) {
                activity.dismissProgressDialog();
                return;
            }
            // Ids not listed reach default and only dismiss the dialog.
            switch (responseMessage.getFunctionId()) {
                // trade ticks
                case 1539: {
                    TradeTick packet = new TradeTick(responseMessage.getBody());
                    activity.showLimitTick(packet);
                    break;
                }
                // trade detail report
                case 1554:
                {
                    TradeDetailReport2 packet = new TradeDetailReport2(responseMessage.getBody());
                    activity.showCurrentDayTick(packet);
                    break;
                }
                // trade detail
                case 1555:
                {
                    // The scan below leaves currentTime and currentCount on the activity, where
                    // RefreshCompleteTask later reads them to request the next page.
                    TradeDetail packet = new TradeDetail(responseMessage.getBody());
                    // The count and the time are both cleared before the scan.
                    activity.currentTime = 0;
                    activity.currentCount = 0;

                    // The packet is rewound before the loop, and each pass calls selectCurrent
                    // before reading getCode.
                    packet.reset();
                    // Finds the earliest entry time and how many entries share it. Example,
                    // starting from time 0: times 930, 931, 930 end at time 930 with count 2,
                    // because the first match here starts the count at 1.
                    while (packet.isReady()) {
                        packet.selectCurrent();
                        if (activity.currentCount == 0 && activity.currentTime ==0 ) {
                            activity.currentTime = packet.getCode();
                            activity.currentCount = 1;
                        } else if (activity.currentTime > packet.getCode()) {
                            activity.currentTime = packet.getCode();
                            activity.currentCount = 1;
                        }else if (activity.currentTime == packet.getCode()) {
                            activity.currentCount++;
                        }
                    }
                    // The pair reaches the view before showTickDetail runs, so the view has the
                    // new values when the packet is displayed.
                    activity.tickView.setOffsets(activity.currentTime, activity.currentCount);
                    activity.showTickDetail(packet);
                    break;
                }
                // combined packet
                case 36862: {
                    // Each item is decoded by MessageFactory and handled by its runtime type;
                    // items of any other type are skipped.
                    QuoteBatch comboPacket = new QuoteBatch(responseMessage.getBody());

                    // A batch with no items changes nothing, and the dialog is still dismissed
                    // after the switch.
                    if(comboPacket.getItems() != null) {
                        int size = comboPacket.getCount();
                        Log.d("ChengjiaomingxiView", "comboPacket.size=" + size);

                        for(int index = 0; index < size; index++) {
                            BaseMarketData packet = MessageFactory.create(comboPacket.getItem(index));
                            if(packet instanceof StockQuote) {
                                StockQuote quoteField = (StockQuote) packet;
                                if(quoteField != null && quoteField.getItems() != null) {
                                    // The quote is pointed at the current product before its code,
                                    // name, price and volume are read.
                                    quoteField.selectKey(activity.stock.getProduct());

                                    activity.stock.setStockCode(quoteField.getCode());
                                    activity.stock.setStockName(quoteField.getDisplayName());
                                    activity.stock.setCurrentPrice(quoteField.getDisplayPrice());
                                    // The total volume becomes the fallback price only when the
                                    // stock has no product type.
                                    if(StringUtils.isBlank(activity.stock.getProductType())) {
                                        activity.stock.setFallbackPrice(quoteField.getTotalVolume());
                                    }

                                    // The unit size is stored on the activity and passed to the
                                    // view through setPerHand; TickDataLoader divides each volume
                                    // by the view's perHand.
                                    activity.unit = quoteField.getUnitSize();
                                    activity.tickView.setPerHand(activity.unit);
                                    Log.d("ChengjiaomingxiView", "QuoteFieldsPacket != null");
                                    activity.updateTitle();
                                }

                            } else if(packet instanceof RealtimeQuoteData) {
                                RealtimeQuoteData realtimeQuoteDataPacket = (RealtimeQuoteData) packet;
                                // load must succeed for the current product before the previous
                                // close is copied into the buy price, and the ratio text is then
                                // cleared.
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

                                // Like the trade detail branch, this clears currentTime and
                                // currentCount. The first entry starts the count at 1.
                                activity.currentTime = 0;
                                activity.currentCount = 0;

                                tickItem.reset();
                                while (tickItem.isReady()) {
                                    tickItem.selectCurrent();
                                    if (activity.currentCount == 0 && activity.currentTime ==0 ) {
                                        activity.currentTime = tickItem.getCode();
                                        activity.currentCount = 1;
                                    } else if (activity.currentTime > tickItem.getCode()) {
                                        activity.currentTime = tickItem.getCode();
                                        activity.currentCount = 1;
                                    }else if (activity.currentTime == tickItem.getCode()) {
                                        activity.currentCount++;
                                    }
                                }
                                // As in the trade detail branch, the pair reaches the view before
                                // the packet is shown.
                                activity.tickView.setOffsets(activity.currentTime, activity.currentCount);
                                activity.showLimitTick(tickItem);
                            } else if(packet instanceof TradeDetailReport2){
                                TradeDetailReport2 packet3 = (TradeDetailReport2) packet;
                                activity.showCurrentDayTick(packet3);
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
        // Reached after the error branch and after every function id, including unknown ones.
        activity.dismissProgressDialog();
    }
}
