/*
 * Account spinner handler for XianJinHaiKuanRQActivity: the item with id 0 empties the contract
 * list and calls resetAndQueryFunds, and any other item starts a contract query through
 * queryContracts.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;
import android.widget.AdapterView;

final class XianJinRQAccountSelectListener implements AdapterView.OnItemSelectedListener {
    final XianJinHaiKuanRQActivity activity;

    XianJinRQAccountSelectListener(XianJinHaiKuanRQActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // For id 0 the adapter is cleared and redrawn before the funds query; the null check
        // covers an adapter that has not been created yet.
        if(0L == id) {
            this.activity.contractNoSpinner.setEnabled(false);
            if(this.activity.adapter != null) {
                this.activity.adapter.clear();
                this.activity.adapter.notifyDataSetChanged();
            }

            XianJinHaiKuanRQActivity.resetAndQueryFunds(this.activity);
        } else {
            // The contract spinner is disabled on both branches; this listener never enables it
            // again.
            this.activity.contractNoSpinner.setEnabled(false);
            this.activity.queryContracts();
        }

    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
