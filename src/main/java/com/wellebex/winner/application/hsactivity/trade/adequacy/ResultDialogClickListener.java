/*
 * Handles the confirm button of the risk result dialog according to the activityId extra of the
 * screen that opened the questionnaire. For 1-21-5-1 or 1-21-17-7 the questionnaire closes. For
 * 1-21-21-1-29 it either closes or jumps to 1-21-21-1-28, and any other id leaves it open.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.tools.ActivityJumper;

final class ResultDialogClickListener implements DialogInterface.OnClickListener {
    final QuestionnaireResponseTask outer;

    ResultDialogClickListener(QuestionnaireResponseTask task) {
        this.outer = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final STAdequacyQuestionnaire questionnaire = outer.handler.questionnaire;
        final String intentStr = questionnaire.getIntent().getStringExtra("activityId");
        if ("1-21-5-1".equals(intentStr) || "1-21-17-7".equals(intentStr)) {
            questionnaire.finish();
            return;
        }
        if (!"1-21-21-1-29".equals(intentStr)) {
            return;
        }
        // Jumps on when either product TA value is missing or prodtaNo is not a substring of
        // prodtaNotwo. For example, prodtaNotwo "A1,B2" with prodtaNo "B2" finishes instead.
        if (questionnaire.prodtaNotwo == null || questionnaire.prodtaNo == null || !questionnaire.prodtaNotwo.contains(questionnaire.prodtaNo)) {
            final Intent intent = questionnaire.getIntent();

            String prodCode = intent.getStringExtra("prod_code");
            String prodtaNo = intent.getStringExtra("prodta_no");

            final Intent jumpIntent = new Intent();
            jumpIntent.putExtra("prod_code", prodCode);
            jumpIntent.putExtra("prodta_no", prodtaNo);

            ActivityJumper.navigate(questionnaire, "1-21-21-1-28", jumpIntent);
        } else {
            questionnaire.finish();
        }
    }
}
