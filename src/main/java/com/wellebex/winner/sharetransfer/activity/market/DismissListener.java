/*
 * Dialog click handler bound to a MarketEntrustFragment. Its only action is to dismiss the dialog
 * that was clicked, leaving the form and presenter untouched.
 */
package com.wellebex.winner.sharetransfer.activity.market;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
    final MarketEntrustFragment fragment;

    DismissListener(MarketEntrustFragment marketEntrustFragment) {
        this.fragment = marketEntrustFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
