package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

/**
 * Positive button of the page's warning dialogs (for example the wrong-amount warning): it only closes
 * the dialog, so the user can correct the input.
 */
final class ConfirmClickListener implements DialogInterface.OnClickListener {
    final XinKaiHuiGouActivity activity;

    ConfirmClickListener(XinKaiHuiGouActivity xinKaiHuiGouActivity) {
        this.activity = xinKaiHuiGouActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
