/*
 * Dialog button handler that closes the dialog it is attached to, whichever button was pressed.
 */
package com.wellebex.winner.sharetransfer.activity;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    final AbstractTransferEntrustPage page;

    @Override
    public void onClick (DialogInterface p1, int p2) {
        p1.dismiss();
    }

    DismissDialogListener(AbstractTransferEntrustPage p1) {
        super();
        page = p1;

    }


}
