/*
 * Button handler of a success alert: it hides the fragment's entrust keyboard and then asks the
 * presenter to reload the data.
 */
package com.wellebex.winner.sharetransfer.activity.ipo.list;

import android.content.DialogInterface;

final class CloseDialogListener implements DialogInterface.OnClickListener {
    final ShowAlertRunnable owner;

    CloseDialogListener(ShowAlertRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int index) {
        owner.fragment.keyboardView.hide();
        owner.fragment.presenter.loadData();
    }
}
