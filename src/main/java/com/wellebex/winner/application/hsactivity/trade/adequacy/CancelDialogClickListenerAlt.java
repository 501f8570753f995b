/*
 * Behaves like CancelDialogClickListener: a view click becomes a negative-button callback on the
 * questionnaire's current dialog, passed to the stored listener. Here the button is named by the
 * constant rather than by its value -2.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.content.DialogInterface;
import android.view.View;

final class CancelDialogClickListenerAlt implements View.OnClickListener {
    final DialogInterface.OnClickListener cancelListener;
    final STAdequacyQuestionnaire questionnaire;

    CancelDialogClickListenerAlt(STAdequacyQuestionnaire questionnaire, DialogInterface.OnClickListener onClickListener) {
        this.questionnaire = questionnaire;
        this.cancelListener = onClickListener;
    }

    @Override
    public final void onClick(View view) {
        // The listener runs only while the dialog exists and is showing.
        if (this.questionnaire.dialog != null && this.questionnaire.dialog.isShowing()) {
            this.cancelListener.onClick(this.questionnaire.dialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }
}
