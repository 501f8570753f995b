/*
 * Builds and sends a vote declaration once the user confirms the dialog opened by
 * VoteSubmitListener. It reads the trimmed announcement, motion, stock code and three amount
 * fields from the activity. The stock account is the activity's exchangeType value. The reply goes
 * to the activity's responseHandler, and the declare button stays disabled until
 * VoteDeclarationHandler enables it again.
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.content.DialogInterface;

import com.wellebex.a.c.a.a.k.hkdc.HkdcVotingRequest;
import com.wellebex.winner.network.TradeRequests;

final class VoteConfirmListener implements DialogInterface.OnClickListener {

    final VoteSubmitListener submitListener;


    VoteConfirmListener(VoteSubmitListener listener) {
        submitListener = listener;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        HkdcVotingRequest request = new HkdcVotingRequest();
        // 市场
        request.setExchangeType("S");
        // The entrust type is fixed at "0" for every vote sent from here.
        request.setEntrustType("0");
        request.setStockAccount(submitListener.activity.exchangeType);
        request.putString("stock_code", submitListener.activity.stockCodeEdit.getText().toString()
                .trim());
        request.setPlacardId(submitListener.activity.announcementIdEdit.getText().toString().trim());
        request.setMotionId(submitListener.activity.motionIdEdit.getText().toString().trim());
        // The three amounts are sent as typed. VoteSubmitListener only ensured that at least one
        // of them is not empty or "0".
        request.setApproveAmount(submitListener.activity.prosCountEdit.getText().toString().trim());
        request.setOpposeAmount(submitListener.activity.oppositionCountEdit.getText().toString()
                .trim());
        request.setWaiveAmount(submitListener.activity.abstainingCountEdit.getText().toString()
                .trim());
        TradeRequests.submitRequest(request, submitListener.activity.responseHandler);
        // Blocks a second submission until a reply or completion reaches VoteDeclarationHandler.
        submitListener.activity.declareButton.setEnabled(false);
    }
}
