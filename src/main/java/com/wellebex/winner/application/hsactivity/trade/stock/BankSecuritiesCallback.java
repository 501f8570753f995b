/*
 * Response handler for the bank-securities transfer screen: each message is handed to
 * TransferResultTask on the UI thread, and the progress dialog is dismissed when the request
 * completes.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Message;

import com.wellebex.winner.tools.ResponseHandler;

final class BankSecuritiesCallback extends ResponseHandler {
    final BankSecuritiesActivity activity;

    BankSecuritiesCallback(final BankSecuritiesActivity pBankSecuritiesActivity) {
        this.activity = pBankSecuritiesActivity;
    }

    @Override
    public final void onMessageReceived(final Message message) {
        this.activity.runOnUiThread(new TransferResultTask(this, message));
    }

    @Override
    public final void onComplete() {
        this.activity.dismissProgressDialog();
    }
}
