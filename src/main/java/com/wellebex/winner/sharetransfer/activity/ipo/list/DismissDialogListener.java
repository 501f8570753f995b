/*
 * Cancel-button handler that just dismisses the confirmation dialog, so no order is submitted.
 */
package com.wellebex.winner.sharetransfer.activity.ipo.list;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    final IpoListFragment fragment;

    DismissDialogListener(IpoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int id) {
        dialogInterface.dismiss();
    }
}
