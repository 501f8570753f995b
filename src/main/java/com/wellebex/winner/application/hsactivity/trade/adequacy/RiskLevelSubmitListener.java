/*
 * Submits the risk level picked earlier on STAdequacyQuestionMacs by sending the text at
 * selectedLevelIndex in the given array. A negative index means nothing was picked, and only a
 * toast is shown.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.content.DialogInterface;
import android.widget.Toast;

final class RiskLevelSubmitListener implements DialogInterface.OnClickListener {
    final String[] levels;
    final STAdequacyQuestionMacs macs;

    RiskLevelSubmitListener(final STAdequacyQuestionMacs macs, final String[] levels) {
        this.macs = macs;
        this.levels = levels;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        if (macs.selectedLevelIndex >= 0) {
        	macs.sendQuestionnaire(this.levels[this.macs.selectedLevelIndex]);
        	return;
        }
        Toast.makeText(this.macs, "未选择等级", Toast.LENGTH_SHORT).show();
    }
}
