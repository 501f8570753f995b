/*
 * Dialog button listener for FundShengouActivity that only dismisses the dialog it belongs to,
 * whichever button was pressed.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class ShengouDismissListener implements DialogInterface.OnClickListener {
    final FundShengouActivity activity;

    ShengouDismissListener(FundShengouActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
