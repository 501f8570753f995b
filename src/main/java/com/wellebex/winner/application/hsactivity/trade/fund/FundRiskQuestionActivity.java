/*
 * Shows a fund risk questionnaire that is built at runtime from a static cache of question rows.
 * On create, an empty cache triggers a questionnaire request answered through
 * RiskQuestionResponseHandler; a filled cache is rendered at once. parseQuestions refills the
 * cache from a QuestionnaireRequest response. renderQuestions turns each cached group into a label
 * plus a RadioGroup of options, records those groups in mRadioGroupArray, and ends with a submit
 * button wired to RiskQuestionSubmitListener.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.wellebex.a.c.a.a.k.trade.QuestionnaireRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class FundRiskQuestionActivity extends TradeAbstractActivity {
    private LinearLayout mQuestionArea;
    /**
     * One group per rendered question, in display order. It is cleared at the start of each render
     * so that rebuilding does not append duplicates.
     */
    ArrayList<RadioGroup> mRadioGroupArray = new ArrayList<>();
    Handler mHandler = new RiskQuestionResponseHandler(this);
    /**
     * Keyed by question code and kept in insertion order. Each list holds one row per choice, and
     * its first row supplies the question heading. Because the field is static it outlives this
     * activity instance, so later instances skip the request. Null means nothing has been loaded
     * yet.
     */
    static LinkedHashMap<String, ArrayList<RiskQuestion>> mRiskQuestions = null;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fund_risk_question_activity);
        mQuestionArea = (LinearLayout) findViewById(R.id.fund_risk_question_linear);
        // Only the first load goes to the server; once parseQuestions has run, later creations
        // render from the cache.
        if(mRiskQuestions == null){
            TradeRequests.queryRiskQuestions("0", mHandler);
        }else{
            renderQuestions();
        }
    }



    final void renderQuestions(){
        // A null or empty cache leaves the area untouched, so no submit button is added either.
        if(mRiskQuestions == null) return;
        if(mRiskQuestions.size() > 0){

            // Both the tracking list and the views are reset together, which keeps
            // mRadioGroupArray index-aligned with the groups on screen.
            mRadioGroupArray.clear();
            mQuestionArea.removeAllViews();

            Iterator iterator = mRiskQuestions.keySet().iterator();
            while (iterator.hasNext()){
                ArrayList<RiskQuestion> questionItems = mRiskQuestions.get(iterator.next());
                if(questionItems!=null&& questionItems.size()>0){
                    // The heading comes from the group's first row, using its running display
                    // number, for example "2.question text".
                    RiskQuestion question = questionItems.get(0);
                    TextView tv = new TextView(this);
                    tv.setTextColor(0xFF000000);
                    tv.setText(question.number+"."+question.questionText);
                    mQuestionArea.addView(tv);

                    RadioGroup group = new RadioGroup(this);
                    // Kind "1" puts CheckBoxes inside the RadioGroup. RadioGroup's single-choice
                    // handling applies only to RadioButton children, so these boxes can be checked
                    // independently. Every other kind gets RadioButtons.
                    if(question.questionKind.equals("1")){
                        for (int i = 0; i < questionItems.size(); i++) {
                            RiskQuestion temp = questionItems.get(i);
                            CheckBox button = new CheckBox(this);
                            button.setTextColor(0xFF000000);
                            button.setText(temp.choice+"."+temp.choiceText);
                            // The id is the choice's index within its own question, so ids repeat
                            // across groups; a selection only has meaning relative to its group.
                            button.setId(i);
                            group.addView(button);
                        }
                    }else{

                        for (int i = 0; i < questionItems.size(); i++) {
                            RiskQuestion temp = questionItems.get(i);
                            RadioButton button = new RadioButton(this);
                            button.setTextColor(0xFF000000);
                            button.setText(temp.choice+"."+temp.choiceText);
                            button.setId(i);
                            group.addView(button);
                        }
                    }

                    mRadioGroupArray.add(group);
                    mQuestionArea.addView(group);
                }
            }

            //添加按钮
            Button submit = new Button(this);
            submit.setText("确定");
            submit.setOnClickListener(new RiskQuestionSubmitListener(this));
            mQuestionArea.addView(submit);

        }
    }

    // Groups the returned rows by question number; each question gets a running display number
    static void parseQuestions(FundRiskQuestionActivity activity, QuestionnaireRequest response) {
        // Every call replaces the whole cache with a fresh map.
        int rowCount = response.getRowCount();
        mRiskQuestions = new LinkedHashMap<>();
        // Counts distinct question codes seen so far. For rows with codes A, A, B, the numbers are
        // "1", "1", "2".
        int number = 0;
        for (int i = 0; i < rowCount; i++) {
            // The getters below read the current row, so the index is moved before each read.
            response.setRowIndex(i);
            RiskQuestion question = new RiskQuestion(activity);
            String questionNo = response.getQuCode();
            question.questionNo = response.getQuCode();
            question.questionText = response.getQuText();
            question.choice = response.getQuChoice();
            question.choiceText = response.getChoiceText();
            question.score = response.getChoiceScore();
            question.remark = response.getRemark();
            question.questionKind = response.getQuestionKind();
            ArrayList<RiskQuestion> items;
            // A code that has been seen already adds its row to the existing list without
            // advancing the number.
            if (mRiskQuestions.containsKey(questionNo)) {
                items = mRiskQuestions.get(questionNo);
                question.number = String.valueOf(number);
                items.add(question);
            } else {
                items = new ArrayList<>();
                // A new code advances the display number before it is assigned, so numbering
                // starts at 1.
                number++;
                question.number = String.valueOf(number);
                items.add(question);
            }
            // Putting an existing key again keeps its original position in the LinkedHashMap, so
            // the question order follows each code's first appearance.
            mRiskQuestions.put(questionNo, items);
        }
    }
}
