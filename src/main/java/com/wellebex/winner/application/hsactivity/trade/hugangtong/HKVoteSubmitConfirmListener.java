/*
 * On confirm, builds a PlacardVoteRequest from the trimmed text of six input fields plus the
 * activity's account code. It sends the request to the activity's responseHandler and disables the
 * declaration button. The pressed button is not checked, so any dialog button sends the request.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;

import com.wellebex.a.c.a.a.k.hkdc.PlacardVoteRequest;
import com.wellebex.winner.network.TradeRequests;

final class HKVoteSubmitConfirmListener implements DialogInterface.OnClickListener {
    final HKVoteSubmitClickListener clickListener;

    HKVoteSubmitConfirmListener(HKVoteSubmitClickListener paramHKVoteSubmitClickListener) {
        this.clickListener = paramHKVoteSubmitClickListener;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        PlacardVoteRequest placardVoteRequest = new PlacardVoteRequest();
        placardVoteRequest.setStockCode(this.clickListener.activity.stockCodeEdit.getText()
                .toString().trim());
        placardVoteRequest.setPlacardId(this.clickListener.activity.announcementIdEdit
                .getText().toString().trim());
        placardVoteRequest.setMotionId(this.clickListener.activity.motionIdEdit.getText()
                .toString().trim());
        placardVoteRequest.setApproveAmount(this.clickListener.activity.prosCountEdit.getText()
                .toString().trim());
        placardVoteRequest.setOpposeAmount(this.clickListener.activity.oppositionCountEdit
                .getText().toString().trim());
        placardVoteRequest.setWaiveAmount(this.clickListener.activity.abstainingCountEdit
                .getText().toString().trim());
        // The account code is taken as the activity holds it and is not trimmed like the fields
        // above.
        placardVoteRequest.setStockAccount(this.clickListener.activity.accountCode);
        TradeRequests.sendRequest(placardVoteRequest, this.clickListener.activity.responseHandler);
        // The button stays disabled until the handler gets a 284 reply or its onComplete runs,
        // which blocks a second submit meanwhile.
        this.clickListener.activity.declarationButton.setEnabled(false);
    }
}
