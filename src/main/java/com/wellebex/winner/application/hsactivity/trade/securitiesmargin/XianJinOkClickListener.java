/*
 * OK button handler that shows the repayment confirmation dialog when the clicked view is the ok
 * button and the activity's checkAmount passes.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;

import com.wellebex.winner.trades.R;

final class XianJinOkClickListener implements View.OnClickListener {
    final XianJinHaiKuanActivity activity;

    XianJinOkClickListener(XianJinHaiKuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The id check runs first, so checkAmount is never called for other views.
        if(view.getId() == R.id.ok_button && this.activity.checkAmount()) {
            this.activity.showRepayConfirmDialog();
        }

    }
}
