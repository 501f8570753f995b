/*
 * Collects the risk questionnaire answers and submits them. Each entry of the static
 * mRiskQuestions map is one question whose list holds its options, and it is paired by position
 * with a group in mRadioGroupArray. A checked view's id is used as the index of the chosen option.
 * The first unanswered question stops the loop with a toast and nothing is sent; otherwise all
 * records are joined into one string and sent with mHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.wellebex.winner.network.TradeRequests;

import java.util.ArrayList;
import java.util.Iterator;

final class RiskQuestionSubmitListener implements View.OnClickListener {
    final FundRiskQuestionActivity activity;

    RiskQuestionSubmitListener(FundRiskQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        StringBuffer buffer_answer = new StringBuffer();
        // Relies on keySet order matching the order in which mRadioGroupArray was built, since
        // groupIndex pairs them.
        Iterator iterator = FundRiskQuestionActivity.mRiskQuestions.keySet().iterator();
        int groupIndex = 0;

        while (iterator.hasNext()) {
            ArrayList<RiskQuestion> arrayList = FundRiskQuestionActivity.mRiskQuestions.get(iterator.next());
            // Null or empty lists are skipped without advancing groupIndex, so groups exist only
            // for questions that have options.
            if (arrayList != null && arrayList.size() > 0) {
                RiskQuestion question = arrayList.get(0);
                RadioGroup group = this.activity.mRadioGroupArray.get(groupIndex);
                // type "1" is multiple choice: every checked box is an answer
                if (question.questionKind.equals("1")) {
                    int childCount = group.getChildCount();
                    boolean anyChecked = false;

                    for (int i = 0; i < childCount; i++) {
                        // Multiple-choice groups must hold only CheckBox children, or this cast
                        // throws.
                        CheckBox checkBox = (CheckBox) group.getChildAt(i);
                        if (checkBox.isChecked()) {
                            int id = checkBox.getId();
                            // A checked box with a negative id, such as View.NO_ID (-1), counts as
                            // answered but adds no record.
                            if (id >= 0) {
                                question = arrayList.get(id);
                                // One record per option:
                                // questionText,questionNo,choice,choiceText,score,remark
                                // followed by ";". Two chosen options give two records.
                                buffer_answer.append(question.questionText).append(",").append(question.questionNo).append(",").append(question.choice).append(",").append(question.choiceText).append(",").append(question.score).append(",").append(question.remark).append(";");
                            }

                            anyChecked = true;
                        }
                    }

                    if (anyChecked) {
                        groupIndex++;
                        continue;
                    }

                    FundRiskQuestionActivity target = this.activity;
                    // question is reassigned only for checked boxes, so here it is still the first
                    // option, whose number names the question.
                    StringBuilder builder = (new StringBuilder("第")).append(question.number).append("题没有选择");
                    // The toast names the question by its display number, and nothing is sent.
                    Toast.makeText(target, builder.toString(), Toast.LENGTH_SHORT).show();
                    return;
                }

                // getCheckedRadioButtonId gives -1 when nothing is selected; otherwise the id is
                // the option index, e.g. id 2 picks the third option.
                int checkedId = group.getCheckedRadioButtonId();
                if (checkedId >= 0) {
                    RiskQuestion answer = arrayList.get(checkedId);
                    buffer_answer.append(answer.questionText).append(",").append(answer.questionNo).append(",").append(answer.choice).append(",").append(answer.choiceText).append(",").append(answer.score).append(",").append(answer.remark).append(";");
                    groupIndex++;
                    continue;
                }

                FundRiskQuestionActivity target = this.activity;
                StringBuilder builder = (new StringBuilder("第")).append(question.number).append("题没有选择");
                Toast.makeText(target, builder.toString(), Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // An empty map sends an empty answer string.
        this.activity.showProgressDialog();
        TradeRequests.sendRiskQuestionSubmit(buffer_answer.toString(), this.activity.mHandler);
    }
}
