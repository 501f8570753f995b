/*
 * Button listener that opens the split activity's confirm dialog and then dismisses the dialog the
 * button belongs to.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.view.View;

final class FundSplitConfirmListener implements View.OnClickListener {
    final FundSplitActivity activity;
    final AlertDialog dialog;

    FundSplitConfirmListener(FundSplitActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showConfirmDialog();
        this.dialog.dismiss();
    }
}
