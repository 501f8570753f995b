package com.wellebex.winner.trade.bus.margin;

import android.app.AlertDialog;
import android.view.View;

/**
 * The single OK button of the indicator explanation dialog. It only closes the dialog.
 */
final class AlertDismissListener implements View.OnClickListener {
    final MarginRiskAnalysisActivity activity;
    final AlertDialog dialog;

    AlertDismissListener(MarginRiskAnalysisActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
