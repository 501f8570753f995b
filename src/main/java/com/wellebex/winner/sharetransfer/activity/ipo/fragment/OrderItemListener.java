/*
 * Handles row actions from StockListAdapter. An entrust tap toggles the keyboard panel, binds the
 * row's record to it and scrolls the list to that row. An inquire tap queries stocks with the
 * record's getAmount value.
 */
package com.wellebex.winner.sharetransfer.activity.ipo.fragment;

import com.wellebex.winner.sharetransfer.TransferRecord;
import com.wellebex.winner.sharetransfer.activity.ipo.EntrustActionListener;

final class OrderItemListener implements EntrustActionListener {
    final IpoFragment fragment;

    OrderItemListener(IpoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEntrustAtPosition(int pos, TransferRecord stock) {
        if (fragment.keyboardView != null) {
            fragment.keyboardView.toggle();
            fragment.keyboardView.bindStock(stock);
            fragment.recyclerView.scrollToPosition(pos);
        }
    }

    @Override
    public final void onInquireStock(TransferRecord stock) {
        fragment.presenter.queryStock(stock.getAmount());
    }
}
