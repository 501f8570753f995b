/*
 * OK handler for the vote result dialog: empties all six form fields, then closes the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.content.DialogInterface;

final class VoteResetListener implements DialogInterface.OnClickListener {
    final VoteDeclarationHandler handler;

    VoteResetListener(VoteDeclarationHandler handler) {
        this.handler = handler;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        handler.activity.stockCodeEdit.setText("");
        handler.activity.announcementIdEdit.setText("");
        handler.activity.motionIdEdit.setText("");
        handler.activity.prosCountEdit.setText("");
        handler.activity.oppositionCountEdit.setText("");
        handler.activity.abstainingCountEdit.setText("");
        // Dismissed only after every field is cleared.
        dialog.dismiss();
    }
}
