/*
 * Refuse button of the overdue risk-reassessment dialog. It clears userAccountId and
 * userAccountName, which held the reassessed level and its name. It then sends request 28039 with
 * paper_type "1" and autoeligtest_status "0" through the activity's networkHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.network.TradeRequests;

final class RiskSkipClickListener implements DialogInterface.OnClickListener {
    final LoginResultHandler handler;

    RiskSkipClickListener(LoginResultHandler loginResultHandler) {
        this.handler = loginResultHandler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.handler.activity.userAccountId = null;
        this.handler.activity.userAccountName = null;
        RequestPacket requestPacket = new RequestPacket(103, 28039);
        requestPacket.putString("paper_type", "1");
        // This "0" status and the cleared fields are the only ways it differs from the confirm
        // button.
        requestPacket.putString("autoeligtest_status", "0");
        TradeRequests.sendRequestResult(requestPacket, this.handler.activity.networkHandler);
    }
}
