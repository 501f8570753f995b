/*
 * Applies a new list to the fragment on the main thread, choosing between the empty view and the
 * list view.
 */
package com.wellebex.winner.sharetransfer.activity.ipo.fragment;

import android.view.View;

import com.wellebex.winner.sharetransfer.TransferRecord;

import java.util.List;

final class UpdateOrdersRunnable implements Runnable {
    final IpoFragment fragment;
    final List<TransferRecord> orders;

    UpdateOrdersRunnable(IpoFragment fragment, List<TransferRecord> orders) {
        this.fragment = fragment;
        this.orders = orders;
    }

    @Override
    public void run() {
        // For null or empty input the adapter keeps its old rows, hidden along with entrustView; a
        // nonempty list replaces the adapter's data and redraws every row.
        if (orders == null || orders.size() <= 0) {
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.entrustView.setVisibility(View.GONE);
        } else {
            fragment.emptyView.setVisibility(View.GONE);
            fragment.entrustView.setVisibility(View.VISIBLE);
            fragment.orderAdapter.setStocks(orders);
            fragment.orderAdapter.notifyDataSetChanged();
        }
    }

}
