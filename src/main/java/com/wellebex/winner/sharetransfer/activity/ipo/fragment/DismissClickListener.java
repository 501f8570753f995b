/*
 * Negative-button handler for the order confirmation dialog; it only dismisses the dialog and
 * leaves the held fragment untouched.
 */
package com.wellebex.winner.sharetransfer.activity.ipo.fragment;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    final IpoFragment fragment;

    DismissClickListener(IpoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
