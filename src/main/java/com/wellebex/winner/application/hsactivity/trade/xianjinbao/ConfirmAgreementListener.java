/*
 * Sends a prepared fund code request when a dialog is confirmed, showing the progress dialog
 * first; the caller builds the request and this listener only holds it.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;

import com.wellebex.trade.request5.FundCodeRequest;
import com.wellebex.winner.network.TradeRequests;

final class ConfirmAgreementListener implements DialogInterface.OnClickListener {
    final AgreementStatusActivity activity;
    final FundCodeRequest request;

    ConfirmAgreementListener(AgreementStatusActivity agreementStatusActivity, FundCodeRequest fundCodeRequest) {
        this.activity = agreementStatusActivity;
        this.request = fundCodeRequest;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.showProgressDialog();
        // The returned request id is not kept; the reply is delivered to the activity's handler.
        TradeRequests.sendRequest(this.request, this.activity.handler, false);
    }
}
