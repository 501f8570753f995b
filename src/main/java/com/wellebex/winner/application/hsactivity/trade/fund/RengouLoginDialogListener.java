/*
 * Dialog button listener for FundRengouActivity whose useTracking flag, fixed at construction,
 * picks the action: false opens the subscription through openFundSubscribe, true navigates with
 * ActivityJumper to a fixed route.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.winner.tools.ActivityJumper;

final class RengouLoginDialogListener implements DialogInterface.OnClickListener {
    final FundRengouActivity activity;
    final boolean useTracking;

    RengouLoginDialogListener(FundRengouActivity activity, boolean useTracking) {
        this.activity = activity;
        this.useTracking = useTracking;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (!useTracking) {
            this.activity.openFundSubscribe();
        } else {
            ActivityJumper.navigate(this.activity, "1-21-4-27-3");
        }

        // The dialog is dismissed after either action.
        dialog.dismiss();
    }
}
