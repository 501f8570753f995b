/*
 * Fills the risk section of the adequacy query screen from a network reply. Only replies with
 * function id 415 are read. Their body is parsed into a packet whose risk level name goes to
 * riskLevelView. Its end date is merged into the screen's riskTipHtml template and shown in
 * corpEndDateView.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

final class QueryResultHandler extends ResponseHandler {
    final STAdequacyQuery query;

    QueryResultHandler(STAdequacyQuery sTAdequacyQuery) {
        super();
        query = sTAdequacyQuery;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onMessageReceived(Message message) {
        ResponseMessage responseMessage = (ResponseMessage) message.obj;
        if (responseMessage == null)
            return;
        int functionId = responseMessage.getFunctionId();
        if (functionId == 415) {
            RequestPacket requestpacket = new RequestPacket(responseMessage.getMessageBody());
            String corpEndDate = requestpacket.getString("corp_end_date");
            String riskLevelName;
            // Special counters send a risk_info code that StringUtils maps to a display name;
            // other counters send the name directly.
            if (query.isSpecialCounter) {
                riskLevelName = requestpacket.getString("risk_info");
                riskLevelName = StringUtils.getRiskLevelName(riskLevelName);
            } else {
                riskLevelName = requestpacket.getString("corp_risk_level_name");
            }
            query.riskLevelView.setText(riskLevelName);
            String endDate = StringUtils.formatDate(corpEndDate, "yyyy.MM.dd");
            // A date formatted to "0", or a blank raw value, hides the end-date line rather than
            // showing a tip without a date.
            if (endDate.equals("0") || TextUtils.isEmpty(corpEndDate)) {
                query.corpEndDateView.setVisibility(View.GONE);
                return;
            }
            // The result is written back into riskTipHtml, so the first reply that reaches this
            // point consumes the {corpEndDate} placeholder.
            query.riskTipHtml = query.riskTipHtml.replace("{corpEndDate}", endDate);
            TextView textView = query.corpEndDateView;
            textView.setText(Html.fromHtml(query.riskTipHtml));
        }
    }
}
