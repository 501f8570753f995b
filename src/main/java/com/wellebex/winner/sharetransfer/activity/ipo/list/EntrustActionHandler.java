/*
 * Bridges row clicks to the fragment. An entrust click toggles the keyboard, binds the row's stock
 * to it and scrolls that row into view, while a plain row tap asks the presenter to query the
 * stock using the record's getAmount value.
 */
package com.wellebex.winner.sharetransfer.activity.ipo.list;

import com.wellebex.winner.sharetransfer.TransferRecord;
import com.wellebex.winner.sharetransfer.activity.ipo.EntrustActionListener;

/**
 * Received actions from the member of the list.
 */
final class EntrustActionHandler implements EntrustActionListener {
    final IpoListFragment fragment;

    EntrustActionHandler(IpoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEntrustAtPosition(int position, TransferRecord stock) {
        // Entrust clicks do nothing while the keyboard view is absent.
        if (fragment.keyboardView != null) {
            fragment.keyboardView.toggle();
            fragment.keyboardView.bindStock(stock);
            fragment.recyclerView.scrollToPosition(position);
        }
    }

    @Override
    public final void onInquireStock(TransferRecord stock) {
        fragment.presenter.queryStock(stock.getAmount());
    }
}
