/*
 * Builds a risk questionnaire from the JSON in the risk_test_questions preference and shows each
 * question as a radio group. On confirm it sums the marks of the chosen options and matches the
 * total to a risk level. Parsing fills questionIds, questionMap and levels; renderQuestions turns
 * them into views and records each group in radioGroups; submitAnswers walks the same order, so
 * each group lines up with its question. The result dialog and the level-setting dialog hand the
 * chosen level to listeners, and sendQuestionnaire posts it in a CorpRiskRequest whose reply goes
 * to callback.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.trade.request5.CorpRiskRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.support.QuestionOption;
import com.wellebex.winner.application.hsactivity.trade.base.support.RiskLevel;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 风险评估问卷调查
 * 
 */
public class STAdequacyQuestionMacs extends TradeAbstractActivity implements
		TradeCallback {

	private LinearLayout questionContainer;
	private ArrayList<RadioGroup> radioGroups = new ArrayList<RadioGroup>();
	private ArrayList<CheckBox> checkBoxes = new ArrayList<CheckBox>();

	/**
	 * These two fields are static, so every instance shares them, and they are replaced only when
	 * a create finds question text.
	 */
	private static HashMap<String, ArrayList<QuestionOption>> questionMap;
	private static ArrayList<String> questionIds = new ArrayList<String>();

	protected ArrayList<RiskLevel> levels = new ArrayList<RiskLevel>();

	/**
	 * Reset to -1, meaning no level is chosen, each time a result dialog or setting dialog opens.
	 */
	int selectedLevelIndex = -1;

	@Override
	public void onWellebexCreate(Bundle icicle) {

		this.setContentView(R.layout.adequacy_question_activity);

		questionContainer = (LinearLayout) findViewById(R.id.ade_question_lin);

		String questions = WinnerApplication2.getInstance().getPreferences()
				.getValue("risk_test_questions");

		if (!StringUtils.isEmpty(questions)) {

			questionIds = new ArrayList<String>();
			questionMap = new HashMap<String, ArrayList<QuestionOption>>();

			try {

				JSONObject obj = new JSONObject(questions);

				JSONArray jsArr = obj.getJSONArray("Question");
				int length = jsArr.length();

				for (int i = 0; i < length; i++) {

					ArrayList<QuestionOption> questionOptions = new ArrayList<QuestionOption>();

					JSONObject jsObj = jsArr.getJSONObject(i);
					JSONArray subOptions = jsObj.getJSONArray("SelectionContent");
					int subLen = subOptions.length();
					for (int k = 0; k < subLen; k++) {
						QuestionOption questionOption = new QuestionOption();
						// Keys are the question's array index as a string, such as "0" and "1", so
						// questionIds keeps the JSON order.
						questionOption.setQuestionNo(String.valueOf(i));
						questionOption.setQuestionTitle(jsObj.getString("QuestionContent"));
						JSONObject subJsObj = subOptions.getJSONObject(k);
						String subOption = subJsObj
								.getString("SelectionContent");
						String mark = subJsObj.getString("mark");
						questionOption.setOptionContent(subOption);
						questionOption.setOptionScore(mark);
						questionOptions.add(questionOption);
					}
					questionMap.put(String.valueOf(i), questionOptions);
					if (!questionIds.contains(String.valueOf(i))) {
						questionIds.add(String.valueOf(i));
					}
				}

				// Questions are rendered only after Level_Num also parses, so a missing or
				// mistyped key anywhere leaves the screen with the format-error toast and no
				// questions.
				levels.clear();
				JSONArray levelArray = obj.getJSONArray("Level_Num");
				int levelLength = levelArray.length();

				for (int i = 0; i < levelLength; i++) {

					JSONObject levelInfoObj = levelArray.getJSONObject(i);

					String levelNo = levelInfoObj.getString("Level");
					String levelName = levelInfoObj.getString("LevelName");
					// minmark and maxmark must be integers, and showRiskResult treats both bounds
					// as inclusive.
					int lowLevel = levelInfoObj.getInt("minmark");
					int highLevel = levelInfoObj.getInt("maxmark");

					RiskLevel levelInfo = new RiskLevel();
					levelInfo.setLevel(levelNo);
					levelInfo.setLevelName(levelName);
					levelInfo.setMinMark(lowLevel);
					levelInfo.setMaxMark(highLevel);

					levels.add(levelInfo);

				}

				renderQuestions();

			} catch (Exception e) {
				com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
				showToast("问卷信息格式错误");
			}

		} else {
			showToast("问卷信息不存在");
		}

		// The account row is hidden whether or not the questionnaire loaded.
		findViewById(R.id.account_row).setVisibility(View.GONE);

	}

	private void renderQuestions() {
		if (questionMap == null || questionMap.size() <= 0) {
			return;
		}

		radioGroups.clear();
		checkBoxes.clear();

		questionContainer.removeAllViews();
		int qLen = questionMap.size();
		for (int i = 0; i < qLen; i++) {
			String id = questionIds.get(i);
			ArrayList<QuestionOption> questionOptions = questionMap.get(id);
			if (questionOptions != null && questionOptions.size() > 0) {
				QuestionOption obtion = questionOptions.get(0);
				TextView textView = new TextView(this);
				textView.setTextColor(Color.BLACK);
				textView.setText(obtion.getQuestionTitle());
				questionContainer.addView(textView);

				RadioGroup radioGroup = new RadioGroup(this);
				for (int k = 0; k < questionOptions.size(); k++) {
					QuestionOption option = questionOptions.get(k);
					RadioButton radioButton = new RadioButton(this);
					radioButton.setTextColor(Color.BLACK);
					radioButton.setText(option.getOptionContent());
					// Ids start at 0 in each group, so the checked id equals the option's index in
					// questionOptions; with nothing checked, getCheckedRadioButtonId returns -1.
					radioButton.setId(k);
					radioGroup.addView(radioButton);
				}
				// Questions without options get no group, which is why submitAnswers keeps its own
				// radioIndex.
				radioGroups.add(radioGroup);
				questionContainer.addView(radioGroup);

			}
		}

		Button confrimButton = new Button(this);
		confrimButton.setText("确定");
		confrimButton.setOnClickListener(new ConfirmClickListener(this));
		questionContainer.addView(confrimButton);
	}

	protected final boolean submitAnswers() {

		int score = 0;

		int radioIndex = 0;
		for (int i = 0; i < questionMap.size(); i++) {
			String id = questionIds.get(i);
			ArrayList<QuestionOption> questionOptions = questionMap.get(id);
			if (questionOptions != null && questionOptions.size() > 0) {
				QuestionOption obtion = questionOptions.get(0);

				// radioIndex advances only for questions that got a group, which keeps it aligned
				// with radioGroups.
				RadioGroup radioGroup = radioGroups.get(radioIndex++);
				int index = radioGroup.getCheckedRadioButtonId();
				// The first unanswered question, counted from 1, stops the submit and shows a
				// toast, and nothing is scored.
				if (index < 0) {

					Toast.makeText(STAdequacyQuestionMacs.this,
							"第" + (i + 1) + "题没有选择", Toast.LENGTH_SHORT).show();
					return false;
				}
				// For example, checking the third button gives id 2, which picks
				// questionOptions.get(2).
				QuestionOption selectedOption = questionOptions.get(index);
				if (!StringUtils.isEmpty(selectedOption.getOptionScore())) {
					try {
						// A mark that is not an integer is skipped and adds nothing to the total.
						int mark = Integer.parseInt(selectedOption.getOptionScore());
						score += mark;
					} catch (Exception e) {
						com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
					}
				}

			}
		}

		showRiskResult(score);
		return true;

	}

	private void showRiskResult(int score) {

		selectedLevelIndex = -1;

		String message = "";
		String levelName = "";
		for (int i = 0; i < levels.size(); i++) {
			RiskLevel level = levels.get(i);
			// The first level whose range holds the score wins: with levels 0-20 and 21-40, a
			// score of 25 picks the second. If no range holds the score, no dialog appears.
			if (level.getMinMark() <= score && level.getMaxMark() >= score) {
				String levelNo = level.getLevel();
				levelName = level.getLevelName();
				StringBuffer buffer = new StringBuffer();
				buffer.append("您的得分为: ");
				buffer.append(score);
				buffer.append("分，风险等级为: ");

				buffer.append(levelName);
				buffer.append("。您是否认可？（点否直接跳转到设置界面）");

				message = buffer.toString();

				// These fields are set only when a level matches; otherwise they keep their
				// earlier values.
				riskScore = String.valueOf(score);
				riskLevelName = levelName;
				new AlertDialog.Builder(this)
						.setTitle("风险测评结果")
						.setMessage(message)
						.setPositiveButton("是",
								new RiskLevelConfirmListener(this,
										i, levelNo))
						.setNegativeButton("否", new CancelDialogListener(this))
						.create().show();

				break;
			}

		}

	}

	/**
	 * 发问卷给后台
	 * 
	 * @param levelNo
	 */
	protected final void sendQuestionnaire(String levelNo) {

		showProgressDialog();
		// The request carries only the level number; its reply is handled by callback, a
		// RiskLevelSetHandler.
		CorpRiskRequest request = new CorpRiskRequest();
		request.setRiskLevel(levelNo);
		TradeRequests.sendRequest(request,callback,false);
	}

	protected ResponseHandler callback = new RiskLevelSetHandler(this); 

	String riskScore;
	String riskLevelName;

	protected final void showLevelSettingDialog() {

		selectedLevelIndex = -1;

		// These are parallel arrays: the item at position i in the dialog corresponds to
		// levelNos[i], and no item starts checked.
		String levelNames[] = new String[levels.size()];
		String levelNos[] = new String[levels.size()];

		for (int i = 0; i < levels.size(); i++) {
			levelNos[i] = levels.get(i).getLevel();
			levelNames[i] = levels.get(i).getLevelName();
		}
		new AlertDialog.Builder(this).setTitle("风险等级设置")
				.setSingleChoiceItems(levelNames, -1, new RiskLevelSelectListener(this))
				.setPositiveButton("确定", new RiskLevelSubmitListener(this, levelNos)).create()
				.show();
	}

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.adequacy_question);
	}
}
