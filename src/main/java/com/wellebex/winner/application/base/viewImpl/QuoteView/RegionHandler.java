/*
 * Handles network replies for a RegionView and drives a two-step trading check. A server-time
 * reply (function 2306) updates the view's clock and sends a trading-day query (function 306) for
 * that date and market through the view's tradeDayHandler. A 306 reply stores the day status and,
 * when the day is a trading day, the current time is in trading hours and a sort filter exists,
 * registers that filter with ConnectionManager.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.indicator.StockMinuteHistoryReport;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

final class RegionHandler extends ResponseHandler {
    final RegionView view;

    RegionHandler(RegionView view) {
        this.view = view;
    }

    @Override // com.wellebex.winner.tools.ResponseHandler
    public final void onMessageReceived(Message msg) {
        // Loading is dismissed before any check, so it also ends for empty or non-ResponseMessage
        // results.
        RegionView.dismissLoading(this.view);
        if (msg.obj == null) {
            return;
        }
        if (msg.obj instanceof ResponseMessage) {
            ResponseMessage resp = (ResponseMessage) msg.obj;
            switch (resp.getFunctionId()) {
                case 306:
                    // Trading-day status of the requested market
                    RequestPacket packet = new RequestPacket(resp.getBody());
                    String marketType = packet.getString("market_type");
                    String dayStatus = packet.getString("istrade_day");
                    // The status is kept only when the reply's market_type matches the view's
                    // market; otherwise the check below still runs on the earlier marketName.
                    if (marketType.equals(String.valueOf(this.view.requestKey.getMarketType()))) {
                        this.view.marketName = dayStatus;
                    }
                    if (this.view.marketName != null && this.view.marketName.equals("true") && StringUtils.isInTradingTime(this.view.calendar.getTime(), this.view.requestKey) && this.view.sortFilter != null) {
                        ConnectionManager.register(this.view.sortFilter);
                    }
                    this.view.tradeDayHandler.removeCallbacksAndMessages(null);
                    return;
                case 2306:
                    // Server time: update the clock, then ask whether that day is a trading day
                    StockMinuteHistoryReport report = new StockMinuteHistoryReport(resp.getBody());
                    // The report value is treated as seconds and scaled to the milliseconds Date
                    // expects, so 60 becomes 60000.
                    long value = report.getValue() * 1000L;
                    Date time = new Date(value);
                    this.view.scheduleClock(time);
                    RequestPacket request = new RequestPacket(104, 306);
                    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                    // Formatting in GMT+8 instead of the device zone makes the same server time
                    // give the same yyyyMMdd day on every device.
                    format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                    request.putString("q_day", format.format(time));
                    request.putString("market_type", String.valueOf(this.view.requestKey.getMarketType()));
                    TradeRequests.send(request, this.view.tradeDayHandler);
                    return;
                default:
                    return;
            }
        }
    }

    @Override // com.wellebex.winner.tools.ResponseHandler
    public final void onComplete() {
        // Completion also dismisses loading, whether or not a message arrived.
        RegionView.dismissLoading(this.view);
    }
}
