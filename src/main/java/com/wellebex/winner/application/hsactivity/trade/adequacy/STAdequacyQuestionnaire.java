/*
 * Screen that runs the risk tolerance questionnaire; on create it asks for the client profile.
 * Replies pass through networkHandler to QuestionnaireResponseTask, which requests the
 * questionnaire and hands its reply to showQuestionnaire. That call groups the rows into the
 * static questionKeys and questionMap, then has renderQuestions build one view group per question,
 * a submit button and a notice dialog. Later replies update the account's risk level and may
 * finish this screen. The static fields are shared by every instance and replaced on each
 * questionnaire reply.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.trade.request5.ClientProfileRequest;
import com.wellebex.trade.request5.RiskQuestionnaireRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeCallback;
import com.wellebex.winner.application.hsactivity.trade.base.support.QuestionOption;
import com.wellebex.winner.application.manager.ActivityStack;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.HashMap;

public class STAdequacyQuestionnaire extends TradeAbstractActivity implements TradeCallback {

    /**
     * All question views are added here and removed again on each render.
     */
    private LinearLayout questionContainer;
    private String prodCode; // 产品代码
    String prodtaNo;
    String prodtaNotwo;
    /**
     * Reset for every question; true only for the age question when age auto-select is on.
     */
    private boolean isAgeQuestion;
    /**
     * Set from the profile reply and parsed with Integer.parseInt in renderQuestions, so it must
     * be decimal text when used.
     */
    String clientAge; // 客户年龄
    /**
     * Every multi-choice box across all questions, in render order.
     */
    private ArrayList<CheckBox> checkBoxes = new ArrayList<CheckBox>();

    boolean isSpecialType = false; // 是不是特殊的柜台类型
    /**
     * Static, so a test number set from a special-counter reply is visible to every instance.
     */
    static String testNo = "";

    /**
     * One group per rendered question, in questionKeys order; checkboxes of multi-choice questions
     * sit in these groups too.
     */
    ArrayList<RadioGroup> radioGroups = new ArrayList<RadioGroup>();
    /**
     * Question numbers in the order first seen in the reply; renderQuestions reads it by position.
     */
    static ArrayList<String> questionKeys = new ArrayList<String>();
    /**
     * Maps each question number to its options in reply order; the first option also carries the
     * question title and kind.
     */
    static HashMap<String, ArrayList<QuestionOption>> questionMap;

    String totalScore; // 测评得分
    String riskLevelName; // 风险等级名称
    /**
     * Indexed by selectedIndex when a 240 reply sets the account's level.
     */
    static String[] riskLevelNames;
    int selectedIndex = -1; // 选中的风险等级下标

    /**
     * Shared by every request from this screen, including those sent by QuestionnaireResponseTask
     * and requestQuestionnaire.
     */
    @SuppressLint("HandlerLeak")
	ResponseHandler networkHandler = new QuestionnaireHandler(STAdequacyQuestionnaire.this);

    @Override
    public void onWellebexCreate(Bundle instance) {
        setContentView(R.layout.adequacy_question_activity);

        // 请求用户简档 获取客户年龄
        ClientProfileRequest profileRequest = new ClientProfileRequest();
        // Only the profile request is sent here; its reply triggers the questionnaire request.
        profileRequest.setSubSystemNo(103);
        TradeRequests.sendRequest(profileRequest, networkHandler);

        questionContainer = (LinearLayout) findViewById(R.id.ade_question_lin);

        final String type = WinnerApplication2.getInstance().getPreferences()
                .getValue("counter_type");
        // Counter type 7 selects the special fields and paper type used by the reply handling.
        if (type.equals("7")) {
            isSpecialType = true;
        }

        // prodtaNo and prodtaNotwo are read later by ResultDialogClickListener to choose between
        // finishing and jumping on.
        Intent intent = getIntent();
        prodCode = intent.getStringExtra("prod_code");
        prodtaNo = intent.getStringExtra("prodta_no");
        prodtaNotwo = intent.getStringExtra("prodta_notwo");
    }

    @Override
    public CharSequence getCustomeTitle() {
        return getResources().getString(R.string.adequacy_question);
    }

    @Override
    public void finish() {
        // The notice dialog is closed first so it does not outlive the activity window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        boolean isFromLoginActivity = getIntent().getBooleanExtra(
                "limit_from_loginactivity", false);
        // A screen launched from login gets RESULT_OK with the launching intent, whichever path
        // ends this one.
        if (isFromLoginActivity) {
            setResult(RESULT_OK, getIntent());
        }
        super.finish();
        ActivityStack.getInstance().removeActivity(this);
    }

    /**
     * 显示调查问卷的内容，当获得到问卷信息后，动态构造问卷内容
     */
    final void renderQuestions() {
        // Without a parsed questionnaire there is nothing to draw, and the old views stay.
        if (questionMap == null)
            return;
        if (questionMap.size() <= 0)
            return;
        QuestionOption question;
        // Earlier views and lists are cleared so that a second reply replaces the questionnaire
        // instead of appending to it.
        radioGroups.clear();
        checkBoxes.clear();
        questionContainer.removeAllViews();

        // Loops by questionMap size and reads keys by position, relying on questionKeys holding
        // exactly one entry per map key.
        for (int i = 0; i < questionMap.size(); i++) {
            isAgeQuestion = false;
            String questionKey = questionKeys.get(i);
            ArrayList<QuestionOption> array = questionMap.get(questionKey);
            if (array == null || array.size() <= 0)
                continue;
            // A question's title and kind are taken from its first option.
            question = array.get(0);

            final String choice = question.getQuestionKind();

            TextView questionTitle = new TextView(STAdequacyQuestionnaire.this);
            questionTitle.setTextColor(Color.BLACK);
            // Questions are numbered from 1 by loop position, for example "1.您的年龄是：".
            questionTitle.setText((i + 1) + "." + question.getQuestionTitle());
            questionContainer.addView(questionTitle);
            // Only a question titled exactly 您的年龄是： is treated as the age question.
            if (StringUtils.isAgeAutoSelect() && question.getQuestionTitle().equals("您的年龄是：")) {
                isAgeQuestion = true;
            }
            RadioGroup radioGroup = new RadioGroup(STAdequacyQuestionnaire.this);
            // Kind "0" draws radio buttons and "1" draws checkboxes; any other kind gets an empty
            // group.
            if (choice.equals("0")) {
                // 单选
                for (int j = 0; j < array.size(); j++) {
                    QuestionOption option = array.get(j);

                    RadioButton radio = new RadioButton(
                            STAdequacyQuestionnaire.this);

                    radio.setTextColor(Color.GRAY);
                    // With a known age, the age options are disabled and checked from clientAge;
                    // otherwise options are shown in black and can be chosen.
                    if (StringUtils.isAgeAutoSelect() && isAgeQuestion
                            && !StringUtils.isBlank(clientAge)) {
                        radio.setEnabled(false);
                        String sessionValue = option.getOptionContent().replace("岁",
                                "");
                        // This option is checked for ages below 18 or above 60, for example 17 or
                        // 65.
                        if (option.getOptionContent().equals("小于18岁或超过60岁")) {
                            if (18 > Integer.parseInt(clientAge)
                                    || 60 < Integer.parseInt(clientAge)) {
                                radio.setChecked(true);
                            }
                        } else {
                            // Other options must read low-high once 岁 is removed. For example,
                            // "18-30岁" gives 18 and 30, and a clientAge of 25 checks it, with both
                            // bounds included.
                            String[] ageRange = sessionValue.split("-");
                            if (Integer.parseInt(ageRange[0]) <= Integer
                                    .parseInt(clientAge)
                                    && Integer.parseInt(ageRange[1]) >= Integer
                                    .parseInt(clientAge)) {
                                radio.setChecked(true);
                            }
                        }
                    } else {
                        radio.setTextColor(Color.BLACK);
                    }
                    radio.setText(option.getOptionContent());
                    // The view id equals the option's position in its list, so a checked id maps
                    // back to its option.
                    radio.setId(j);
                    radioGroup.addView(radio);
                }
            }
            else if (choice.equals("1")) {
                // 多选
                for (int j = 0; j < array.size(); j++) {
                    QuestionOption option = array.get(j);
                    CheckBox checkBox = new CheckBox(
                            STAdequacyQuestionnaire.this);
                    checkBox.setText(option.getOptionContent());
                    checkBox.setTextColor(Color.BLACK);
                    checkBox.setId(j);
                    checkBoxes.add(checkBox);
                    radioGroup.addView(checkBox);
                }
            }
            // A group is added for every question, so positions in radioGroups match the question
            // numbering.
            radioGroups.add(radioGroup);
            questionContainer.addView(radioGroup);
        }
        // 投资者签署确认
        TextView textOne = new TextView(STAdequacyQuestionnaire.this);
		// The investor declaration and the submit button always follow the last question.
		textOne.setText("投资者签署确认\n"
				 + "本人已经了解并愿意遵守国家有关证券市场管理的法律、法规、规章及相关业务规则，"
				 + "本人在此郑重承诺以上填写的内容真实、准确、完整并对其负责。"
				 + "若本人提供的信息发生任何重大变化，本人将及时书面通知贵公司。");
		textOne.setTextColor(getResources().getColor(R.color.black));
        questionContainer.addView(textOne);

        Button button = new Button(STAdequacyQuestionnaire.this);
        button.setText("确定");
        button.setBackgroundColor(Color.RED);
        button.setOnClickListener(new SubmitClickListener(this));

        questionContainer.addView(button);

        // 风险测评告知书提示框
        final String riskHtml = WinnerApplication2.getInstance()
                .getPreferences().getValue("risk_evaluate_notice");

        // The notice dialog opens on every render and shows the risk_evaluate_notice preference as
        // HTML.
        FinishDialogListener finishDialogListener = new FinishDialogListener(
                this);
        DismissDialogListener dismissDialogListener = new DismissDialogListener(
                this);
        Spanned riskSpanned = Html.fromHtml(riskHtml);
        try {
            LayoutInflater mater = LayoutInflater
                    .from(STAdequacyQuestionnaire.this);
            View view = mater.inflate(R.layout.quanyi_dialog, null);
            TextView title = (TextView) view.findViewById(R.id.dialog_title);
            title.setText("投资者风险承受能力评估问卷告知书");
            TextView message = (TextView) view.findViewById(R.id.dialog_content);
            message.setText(riskSpanned);
            TextView message1 = (TextView) view
                    .findViewById(R.id.dialog_content1);
            message1.setVisibility(View.GONE);
            TextView cancel = (TextView) view.findViewById(R.id.dialog_cancel);
            TextView confirm = (TextView) view.findViewById(R.id.dialog_confirm);
            // The dialog is kept in the dialog field so that finish, onPause and onDestroy can
            // close it.
            dialog = new AlertDialog.Builder(
                    STAdequacyQuestionnaire.this).create();
            // Touches outside the dialog cannot close it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // The custom view is set after show(), because AlertDialog installs its own layout
            // when it is first shown.
            dialog.getWindow().setContentView(view);
            // Cancel is wired with a FinishDialogListener and confirm with a
            // DismissDialogListener, each built on this screen.
            cancel.setOnClickListener(new CancelDialogClickListener(this,
                    finishDialogListener));
            confirm.setOnClickListener(new CancelDialogClickListenerAlt(this,
                    dismissDialogListener));
        } catch (Exception e) {
        }
    }

    /**
     * Holds the notice dialog created in renderQuestions; null until the first render.
     */
    Dialog dialog;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing closes the dialog unless the screen is finishing, in which case finish() closes
        // it.
        if (dialog != null && !isFinishing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed after super.onDestroy(), and only if it is still showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 解析问卷应答，按题号分组保存选项后显示问卷
     */
    static void showQuestionnaire(STAdequacyQuestionnaire questionnaire,
            RiskQuestionnaireRequest questionnaireRequest) {
        Object data = questionnaireRequest.getRawResultSet();
        int i = 0;
        // Each row of the reply is one option, and rows are grouped by question number.
        if (data != null && questionnaireRequest.getRowCount() > 0) {
            // Fresh collections replace the static ones, so a repeated reply does not mix with an
            // older questionnaire.
            questionKeys = new ArrayList<String>();
            questionMap = new HashMap<String, ArrayList<QuestionOption>>();
            for (int questionCount = questionnaireRequest.getRowCount(); i < questionCount; ++i) {
                questionnaireRequest.setRowIndex(i);
                final String questionNo = questionnaireRequest.getQuestionNo();
                final String questionText = questionnaireRequest.getQuestionContent();
                final String questionKind = questionnaireRequest.getQuestionKind();
                final String optionNo = questionnaireRequest.getOptionNo();
                final String optionValue = questionnaireRequest.getOptionValue();
                final String optionContent = questionnaireRequest.getOptionContent();
                final QuestionOption element = new QuestionOption();
                element.setOptionNo(optionNo);
                element.setQuestionNo(questionNo);
                element.setQuestionTitle(questionText);
                element.setQuestionKind(questionKind);
                element.setOptionContent(optionContent);
                element.setOptionValue(optionValue);
                // For example, rows (q1,A), (q1,B), (q2,A) give keys [q1, q2] with q1 mapped to
                // [A, B].
                if (!questionKeys.contains(questionNo)) {
                    questionKeys.add(questionNo);
                }
                if (questionMap.containsKey(questionNo)) {
                    ArrayList<QuestionOption> options = questionMap.get(questionNo);
                    options.add(element);
                    questionMap.put(questionNo, options);
                } else {
                    final ArrayList<QuestionOption> innerList = new ArrayList<QuestionOption>();
                    innerList.add(element);
                    questionMap.put(questionNo, innerList);
                }
            }
            questionnaire.renderQuestions();
            return;
        }
        // A missing or empty result set shows a toast and leaves the current views in place.
        Toast.makeText(questionnaire, "问卷信息不存在", Toast.LENGTH_SHORT).show();
    }

    /**
     * 请求风险测评问卷
     */
    static void requestQuestionnaire(STAdequacyQuestionnaire questionnaire) {
        // QuestionnaireHandler closes this progress dialog when a reply or completion arrives.
        questionnaire.showProgressDialog();
        // The old question order is dropped before the new request goes out.
        questionKeys = null;
        RiskQuestionnaireRequest questionnaireRequest = new RiskQuestionnaireRequest();
        AccountInfo accountInfo = WinnerApplication2.getInstance()
                .getConnectionManager().getCurrentAccount();
        // Special counters ask for paper_type 1.
        if (questionnaire.isSpecialType) {
            questionnaireRequest.putString("paper_type", "1");
        }
        // An empty organ flag on the account is sent as "0".
        questionnaireRequest.setOrganFlag(TextUtils.isEmpty(accountInfo.getOrganFlag())
                ? "0" : accountInfo.getOrganFlag());
        TradeRequests.sendRequest(questionnaireRequest, questionnaire.networkHandler);
    }
}
