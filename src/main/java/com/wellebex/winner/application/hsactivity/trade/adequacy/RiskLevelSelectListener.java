/*
 * Records which item the user picked in the risk level list on STAdequacyQuestionMacs without
 * sending anything; RiskLevelSubmitListener submits it later.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.content.DialogInterface;

final class RiskLevelSelectListener implements DialogInterface.OnClickListener {
    final STAdequacyQuestionMacs macs;

    RiskLevelSelectListener(final STAdequacyQuestionMacs macs) {
        this.macs = macs;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        this.macs.selectedLevelIndex = which;
    }
}
