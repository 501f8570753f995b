/*
 * OK-button action for the result dialog from ShowDialogTask. It clears the quote, sets up the
 * price input again and resets the form through the presenter, in that order.
 */
package com.wellebex.winner.sharetransfer.activity.market;

import android.content.DialogInterface;

final class ResetAfterDialogListener implements DialogInterface.OnClickListener {
    final ShowDialogTask task;

    ResetAfterDialogListener(ShowDialogTask showDialogTask) {
        this.task = showDialogTask;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        task.fragment.resetQuote();
        task.fragment.presenter.setupPriceInput();
        task.fragment.presenter.resetForm();
    }
}
