/*
 * Handles the cancel button of the sell confirmation dialog built in SellFragment.submitOrder; a
 * click only dismisses the dialog, so no order is sent.
 */
package com.wellebex.winner.sharetransfer.activity.market;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    final SellFragment fragment;

    DismissClickListener(SellFragment sellFragment) {
        this.fragment = sellFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
