/*
 * Dialog button listener that dismisses its dialog and then finishes the questionnaire activity,
 * ignoring which button was pressed.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.content.DialogInterface;

final class FinishDialogListener implements DialogInterface.OnClickListener {
    final STAdequacyQuestionnaire questionnaire;

    FinishDialogListener(STAdequacyQuestionnaire questionnaire) {
        this.questionnaire = questionnaire;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        this.questionnaire.finish();
    }
}
