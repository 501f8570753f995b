/*
 * Button handler of the success dialog from ShowResultRunnable: it hides the fragment's keyboard
 * panel and reloads the presenter's data.
 */
package com.wellebex.winner.sharetransfer.activity.ipo.fragment;

import android.content.DialogInterface;

final class ResultDialogClickListener implements DialogInterface.OnClickListener {
    final ShowResultRunnable runnable;

    ResultDialogClickListener(ShowResultRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        runnable.fragment.keyboardView.hide();
        runnable.fragment.presenter.loadData();
    }

}
