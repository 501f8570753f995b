/*
 * OK button handler that shows the activity's confirmation dialog when the clicked view is the ok
 * button and validateAmount passes.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;

import com.wellebex.winner.trades.R;

final class XianJinRQOkClickListener implements View.OnClickListener {
    final XianJinHaiKuanRQActivity activity;

    XianJinRQOkClickListener(XianJinHaiKuanRQActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The id check runs first, so validateAmount is never called for other views.
        if(view.getId() == R.id.ok_button && this.activity.validateAmount()) {
            XianJinHaiKuanRQActivity.showConfirmDialog(this.activity);
        }

    }
}
