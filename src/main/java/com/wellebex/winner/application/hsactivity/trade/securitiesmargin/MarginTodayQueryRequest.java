/*
 * Builds the request packet for this trade query: an action query whose begin and end dates are
 * both today's date, formatted by StringUtils.formatDate.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request2.ActionQueryRequest;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.query.TradeQueryController;

import java.util.Calendar;

/**
 * Queries records from the current day only.
 */
public final class MarginTodayQueryRequest extends TradeQueryController {
    @Override
    public final RequestPacket buildRequest() {
        ActionQueryRequest request = new ActionQueryRequest();
        // The action-in value is the fixed string 1 for every request this controller builds.
        request.setActionIn("1");
        request.setBeginDate(StringUtils.formatDate(Calendar.getInstance()));
        request.setEndDate(StringUtils.formatDate(Calendar.getInstance()));
        return request;
    }
}
