/*
 * Refuse button of the risk-result dialog: it clears the corpCode and corpName that the 28034
 * reply had set, then sends the same 28039 request as the confirm button but with
 * autoeligtest_status "0".
 */
package com.wellebex.winner.CustomizedModule.HTZQ.activity;

import android.content.DialogInterface;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.network.TradeRequests;

final class RiskTestRefuseListener implements android.content.DialogInterface.OnClickListener {
    final LoginResultHandler handler;

    RiskTestRefuseListener(LoginResultHandler loginResultHandler) {
        super();
        this.handler = loginResultHandler;
    }

    public final void onClick(DialogInterface dialog,
            int which) {
        handler.activity.corpCode = null;
        handler.activity.corpName = null;
        RequestPacket packet = new RequestPacket(103, 28039);
        packet.putString("paper_type", "1");
        packet.putString("autoeligtest_status", "0");
        TradeRequests.sendRequest(packet, handler.activity.responseHandler);
    }
}
