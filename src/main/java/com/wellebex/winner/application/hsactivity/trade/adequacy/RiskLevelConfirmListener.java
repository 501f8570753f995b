/*
 * Confirms one risk level choice on the STAdequacyQuestionMacs screen by recording the chosen
 * index there, then sending its questionnaire with the matching choice text.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.content.DialogInterface;

final class RiskLevelConfirmListener implements DialogInterface.OnClickListener {
    final String choiceText;
    final int index;
    final STAdequacyQuestionMacs macs;

    RiskLevelConfirmListener(final STAdequacyQuestionMacs macs, final int index, final String choiceText) {
        this.macs = macs;
        this.index = index;
        this.choiceText = choiceText;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // RiskLevelSetHandler reads selectedLevelIndex when a 240 reply arrives, so it is set
        // before sending.
        this.macs.selectedLevelIndex = this.index;
        this.macs.sendQuestionnaire(this.choiceText);
    }
}
