/*
 * Dialog button listener that only dismisses the dialog it is attached to; the stored
 * questionnaire reference and the button index are not used.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    final STAdequacyQuestionnaire questionnaire;

    DismissDialogListener(STAdequacyQuestionnaire questionnaire) {
        this.questionnaire = questionnaire;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
