/*
 * Dialog button listener that dismisses the clicked dialog, whichever button index was pressed.
 */
package com.wellebex.winner.trade.base;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    final CheckHandler owner;

    DismissClickListener(CheckHandler checkHandler) {
        owner = checkHandler;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
    }
}
