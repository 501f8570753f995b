package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.view.View;

/**
 * The questionnaire's "确定" button: scores the chosen answers and shows the resulting level.
 */
final class ConfirmClickListener implements View.OnClickListener {
    final STAdequacyQuestionMacs macs;

    ConfirmClickListener(STAdequacyQuestionMacs macs) {
        this.macs = macs;
    }

    @Override
    public final void onClick(View view) {
        this.macs.submitAnswers();
    }
}
