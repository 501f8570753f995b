/*
 * Forwards a view click to a DialogInterface.OnClickListener as a negative-button press on the
 * questionnaire's dialog. It does this only while that dialog is non-null and showing, so a click
 * after dismissal does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.content.DialogInterface;
import android.view.View;

final class CancelDialogClickListener implements View.OnClickListener {
    final DialogInterface.OnClickListener cancelListener;
    final STAdequacyQuestionnaire questionnaire;

    CancelDialogClickListener(STAdequacyQuestionnaire questionnaire, DialogInterface.OnClickListener onClickListener) {
        this.questionnaire = questionnaire;
        this.cancelListener = onClickListener;
    }

    @Override
    public final void onClick(View view) {
        if (this.questionnaire.dialog != null && this.questionnaire.dialog.isShowing()) {
            // -2 is the value of DialogInterface.BUTTON_NEGATIVE.
            this.cancelListener.onClick(this.questionnaire.dialog, -2);
        }
    }
}
