/*
 * Confirm button of the overdue risk-reassessment dialog. It builds request 28039 with paper_type
 * "1" and autoeligtest_status "1" and sends it through the activity's networkHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.network.TradeRequests;

final class RiskRetestClickListener implements DialogInterface.OnClickListener {
    final LoginResultHandler handler;

    RiskRetestClickListener(LoginResultHandler loginResultHandler) {
        this.handler = loginResultHandler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        RequestPacket requestPacket = new RequestPacket(103, 28039);
        requestPacket.putString("paper_type", "1");
        requestPacket.putString("autoeligtest_status", "1");
        TradeRequests.sendRequestResult(requestPacket, this.handler.activity.networkHandler);
    }
}
