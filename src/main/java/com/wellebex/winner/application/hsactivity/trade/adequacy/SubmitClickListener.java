/*
 * Collects the answers on the adequacy questionnaire and submits them as one batch risk-evaluation
 * request. It walks the static questionMap in questionKeys order and keeps a separate groupIndex
 * into the activity's radioGroups, which advances once per question of kind "0" (read as a radio
 * selection) or "1" (read as checkboxes). Each chosen option is appended as
 * questionNo,optionNo,optionValue, and entries are separated by ';'. The first unanswered question
 * shows a toast with its 1-based number and returns without sending anything. On success a
 * progress dialog is shown and the reply goes to the questionnaire's networkHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.wellebex.trade.request5.BatchRiskEvaluationRequest;
import com.wellebex.winner.application.hsactivity.trade.base.support.QuestionOption;
import com.wellebex.winner.network.TradeRequests;

import java.util.ArrayList;

final class SubmitClickListener implements View.OnClickListener {
    final STAdequacyQuestionnaire questionnaire;

    SubmitClickListener(STAdequacyQuestionnaire questionnaire) {
        this.questionnaire = questionnaire;
    }

    @Override
    public final void onClick(View view) {
        String prefix;
        int duration = Toast.LENGTH_SHORT;
        int groupIndex = 0;
        // Selected answers, joined as ';'-separated entries
        String answers = null;
        for (int questionIndex = 0; questionIndex < STAdequacyQuestionnaire.questionMap.size(); questionIndex++) {
            ArrayList options = (ArrayList) STAdequacyQuestionnaire.questionMap.get(STAdequacyQuestionnaire.questionKeys.get(questionIndex));
            // Questions with no options, or of any other kind, are skipped and consume no radio
            // group, so groupIndex and questionIndex can differ.
            if (options != null && options.size() > 0) {
                String questionType = ((QuestionOption) options.get(0)).getQuestionKind();
                if (questionType.equals("0")) {
                    // The checked button's id doubles as the index into options, so the buttons
                    // need ids 0..n-1 in option order; -1 means nothing is checked.
                    int checkedRadioButtonId = this.questionnaire.radioGroups.get(groupIndex).getCheckedRadioButtonId();
                    int nextGroupIndex = groupIndex + 1;
                    if (checkedRadioButtonId < 0) {
                        Toast.makeText(this.questionnaire, "第" + (questionIndex + 1) + "题没有选择", duration).show();
                        return;
                    }
                    String choicePrefix = "";
                    if (answers != null) {
                        choicePrefix = answers + ";";
                    }
                    QuestionOption questionOption = (QuestionOption) options.get(checkedRadioButtonId);
                    answers = choicePrefix + questionOption.getQuestionNo() + "," + questionOption.getOptionNo() + "," + questionOption.getOptionValue();
                    groupIndex = nextGroupIndex;
                } else if (questionType.equals("1")) {
                    int nextGroupIndex = groupIndex + 1;
                    RadioGroup radioGroup = this.questionnaire.radioGroups.get(groupIndex);
                    // For this kind the RadioGroup holds CheckBox children, and each checked one
                    // with a non-negative id adds an entry: checking ids 0 and 2 appends
                    // options.get(0) and then options.get(2).
                    int childCount = radioGroup.getChildCount();
                    boolean anyChecked = false;
                    for (int childIndex = 0; childIndex < childCount; childIndex++) {
                        CheckBox checkBox = (CheckBox) radioGroup.getChildAt(childIndex);
                        if (checkBox.isChecked()) {
                            int id = checkBox.getId();
                            if (id >= 0) {
                                if (answers == null) {
                                    prefix = "";
                                } else {
                                    prefix = answers + ";";
                                }
                                QuestionOption questionOption2 = (QuestionOption) options.get(id);
                                answers = prefix + questionOption2.getQuestionNo() + "," + questionOption2.getOptionNo() + "," + questionOption2.getOptionValue();
                            }
                            // A checked box counts as an answer even when its negative id added no
                            // entry.
                            anyChecked = true;
                        }
                    }
                    if (!anyChecked) {
                        Toast.makeText(this.questionnaire, "第" + (questionIndex + 1) + "题没有选择", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    groupIndex = nextGroupIndex;
                }
            }
        }
        // answers stays null only when no question produced an entry; then nothing is sent and no
        // progress dialog appears.
        if (answers != null) {
            this.questionnaire.showProgressDialog();
            BatchRiskEvaluationRequest batchRiskEvaluationRequest = new BatchRiskEvaluationRequest();
            batchRiskEvaluationRequest.setBatchEntrustInfo(answers);
            // For the special questionnaire type the request also carries the static testNo and a
            // paper_type of "1".
            if (this.questionnaire.isSpecialType) {
                batchRiskEvaluationRequest.putString("test_no", STAdequacyQuestionnaire.testNo);
                batchRiskEvaluationRequest.putString("paper_type", "1");
            }
            TradeRequests.submitRequest(batchRiskEvaluationRequest, this.questionnaire.networkHandler);
        }
    }
}
