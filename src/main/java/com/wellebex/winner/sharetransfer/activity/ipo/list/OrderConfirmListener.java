/*
 * OK-button handler of the order confirmation dialog. On the first click it dismisses the dialog
 * and submits the entrust through the fragment's presenter. The submission uses the record's
 * transfer id plus the investor code, stock code, price and quantity captured at construction.
 */
package com.wellebex.winner.sharetransfer.activity.ipo.list;

import android.content.DialogInterface;

import com.wellebex.winner.sharetransfer.TransferRecord;

/**
 * 申购、询价交易下单监听器
 */
final class OrderConfirmListener implements DialogInterface.OnClickListener {
    final IpoListFragment fragment;
    final TransferRecord stock;
    final String account;
    final String stockCode;
    final String price;
    final String quantity;
    /**
     * Set on the first click, so later clicks on the same listener never submit a second order.
     */
    private boolean confirmed;

    OrderConfirmListener(IpoListFragment fragment, TransferRecord stock, String investorCode, String stockCode, String price, String quantity) {
        this.fragment = fragment;
        this.stock = stock;
        this.account = investorCode;
        this.stockCode = stockCode;
        this.price = price;
        this.quantity = quantity;
        confirmed = false;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        //重复点击
        if (confirmed) {
            return;
        }
        confirmed = true;
        dialog.dismiss();
        fragment.presenter.submitEntrust(stock.getTransferId(),
                account,
                stockCode,
                price,
                quantity);
    }
}
