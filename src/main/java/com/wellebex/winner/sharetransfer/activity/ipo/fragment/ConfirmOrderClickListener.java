/*
 * Handles the positive button of the order confirmation dialog built by OrderConfirmListener. On
 * the first click it dismisses the dialog and passes the captured transfer id, shareholder
 * account, stock code, price and quantity to the fragment's presenter as an entrust order.
 */
package com.wellebex.winner.sharetransfer.activity.ipo.fragment;

import android.content.DialogInterface;

import com.wellebex.winner.sharetransfer.TransferRecord;

final class ConfirmOrderClickListener implements DialogInterface.OnClickListener {
    final IpoFragment fragment;
    final TransferRecord record;
    final String shareholderAccount;
    final String stockCode;
    final String price;
    final String quantity;
    private boolean submitted;

    ConfirmOrderClickListener(IpoFragment fragment, TransferRecord record, String shareholderAccount, String stockCode, String price, String quantity) {
        this.fragment = fragment;
        this.record = record;
        this.shareholderAccount = shareholderAccount;
        this.stockCode = stockCode;
        this.price = price;
        this.quantity = quantity;
        this.submitted = false;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A second click on the same listener returns here, so one dialog submits the order at
        // most once.
        if (submitted) {
            return;
        }
        submitted = true;
        dialog.dismiss();
        fragment.presenter.submitEntrust(record.getTransferId(), shareholderAccount, stockCode, price, quantity);
    }

}
