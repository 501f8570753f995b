/*
 * Account spinner handler for XianJinHaiKuanActivity: the item with id 0 empties the contract list
 * and calls refreshRepayInfo, and any other item starts a contract query through queryContracts.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;
import android.widget.AdapterView;

final class XianJinAccountSelectListener implements AdapterView.OnItemSelectedListener {
    final XianJinHaiKuanActivity activity;

    XianJinAccountSelectListener(XianJinHaiKuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // For id 0 the contract adapter is cleared and redrawn; the null check covers an adapter
        // that has not been created yet.
        if(0L == id) {
            this.activity.contractNoSpinner.setEnabled(false);
            if(this.activity.repaymentAdapter != null) {
                this.activity.repaymentAdapter.clear();
                this.activity.repaymentAdapter.notifyDataSetChanged();
            }

            this.activity.refreshRepayInfo();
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
