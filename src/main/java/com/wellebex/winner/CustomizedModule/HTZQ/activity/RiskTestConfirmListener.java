/*
 * Confirm button of the risk-result dialog: it sends a function 28039 request (103) with
 * paper_type "1" and autoeligtest_status "1" to the activity's responseHandler. LoginResultHandler
 * answers a 28039 reply by applying the corp info and continuing the login.
 */
package com.wellebex.winner.CustomizedModule.HTZQ.activity;

import android.content.DialogInterface;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.network.TradeRequests;

final class RiskTestConfirmListener implements android.content.DialogInterface.OnClickListener {
    final LoginResultHandler handler;

    RiskTestConfirmListener(LoginResultHandler loginResultHandler) {
        super();
        this.handler = loginResultHandler;
    }

    public final void onClick(DialogInterface dialog,
            int which) {
        RequestPacket packet = new RequestPacket(103, 28039);
        packet.putString("paper_type", "1");
        packet.putString("autoeligtest_status", "1");
        TradeRequests.sendRequest(packet, handler.activity.responseHandler);
    }
}
