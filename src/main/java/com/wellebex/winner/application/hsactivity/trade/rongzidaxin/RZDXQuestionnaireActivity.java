/*
 * Loads a risk questionnaire, groups its option rows by question number and builds the answer form
 * in code. When no questions are cached, the activity sends the query. Given the reply,
 * handleQuestionnaireResult fills the static groupKeys and questionGroups and then calls
 * renderQuestions. Because both collections are static, later instances skip the query and render
 * the cached questions at once. The form holds a RadioGroup for each single-choice question,
 * CheckBoxes for multi-choice ones, and a final 确定 button bound to QuestionnaireSubmitListener.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.trade.request5.RiskQuestionnaireRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.support.QuestionOption;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.HashMap;

public class RZDXQuestionnaireActivity extends TradeAbstractActivity {

	/**
	 * groupKeys holds question numbers in first-seen order, and that is the order in which
	 * questions are shown. questionGroups maps each number to its options. Both are static, so
	 * they outlive a single activity.
	 */
	static ArrayList<String> groupKeys = new ArrayList<String>();

	static HashMap<String, ArrayList<QuestionOption>> questionGroups;
	/**
	 * radioGroups and checkBoxes collect the inputs that were built, and both are cleared at the
	 * start of each render.
	 */
	ArrayList<RadioGroup> radioGroups = new ArrayList<RadioGroup>();
	private ArrayList<CheckBox> checkBoxes = new ArrayList<CheckBox>();

	private LinearLayout container;
	ResponseHandler responseCallback = new QuestionnaireHandler(this);

	static String[] questionTypes = new String[] { "1", "2", "3", "5", "6" };
	int checkedIndex = -1;
	public static String questionnaireTag = "";

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.adequacy_question_activity);
		container = (LinearLayout) findViewById(R.id.ade_question_lin);

		if (questionGroups == null) {
			showProgressDialog();
			// groupKeys is reset while the query runs. If the reply holds no rows, it stays null
			// and questionGroups stays null too, so the next instance queries again.
			groupKeys = null;
			RiskQuestionnaireRequest request = new RiskQuestionnaireRequest();
			request.setRequestKind("0");
			request.putString("paper_type", "o");
			TradeRequests.sendQueryRequest(request, responseCallback);
		} else {
			renderQuestions();
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "风险评估答题";
	}

	final void renderQuestions() {
		if (questionGroups == null || questionGroups.size() <= 0)
			return;

		radioGroups.clear();
		checkBoxes.clear();
		container.removeAllViews();
		// The loop runs questionGroups.size() times and reads keys from groupKeys by index. This
		// lines up because each new question number is added to both collections in the same pass.
		for (int j = 0, len = questionGroups.size(); j < len; j++) {
			ArrayList<QuestionOption> list = questionGroups.get(groupKeys.get(j));
			if (list == null || list.size() <= 0)
				continue;

			QuestionOption questionOption = list.get(0);
			final String compareTag = questionOption.getQuestionKind();
			TextView tv = new TextView(this);
			tv.setTextColor(Color.BLACK);
			// Questions are numbered by display position, not by their question number.
			tv.setText((j + 1) + "." + questionOption.getQuestionTitle());
			container.addView(tv);
			// Kind "0" builds radio buttons whose ids are their option index within the question.
			// Kind "1" builds check boxes tagged with the question's display position j. Any other
			// kind shows only the title.
			if (compareTag.equals("0")) {// 表示单选
				RadioGroup currGroup = new RadioGroup(this);
				for (int index = 0, count = list.size(); index < count; index++) {
					final QuestionOption option = list.get(index);
					RadioButton currBtn = new RadioButton(this);
					currBtn.setTextColor(Color.BLACK);
					currBtn.setText(option.getOptionContent());
					currBtn.setId(index);
					currGroup.addView(currBtn);
				}
				radioGroups.add(currGroup);
				container.addView(currGroup);
			} else if (compareTag.equals("1")) {// 表示多选
				for (int index = 0, count = list.size(); index < count; index++) {
					final QuestionOption option = list.get(index);
					CheckBox cb = new CheckBox(this);
					cb.setText(option.getOptionContent());
					cb.setTextColor(Color.BLACK);
					cb.setTag(j);
					checkBoxes.add(cb);
					container.addView(cb);
				}
			}
		}
		// The submit button is added last, after every question.
		Button btn = new Button(this);
		btn.setText("确定");
		btn.setOnClickListener(new QuestionnaireSubmitListener(this));
		container.addView(btn);
	}

	// 解析问卷查询结果，按题号分组后显示
	static void handleQuestionnaireResult(RZDXQuestionnaireActivity activity,
			RiskQuestionnaireRequest response) {
		// Example: rows with question numbers "3", "3", "1" give groupKeys ["3", "1"] and
		// questionGroups {"3": two options, "1": one option}, so question "3" is shown first as
		// "1.".
		Object dataSet = response.getResultSet();
		if (dataSet != null && response.getRowCount() > 0) {
			// Each successful reply starts from new collections, so it replaces any cached
			// questions.
			groupKeys = new ArrayList<String>();
			questionGroups = new HashMap<String, ArrayList<QuestionOption>>();
			int count = response.getRowCount();
			for (int i = 0; i < count; i++) {
				response.setRowIndex(i);
				String questionNo = response.getQuestionNo();
				String questionTitle = response.getQuestionTitle();
				String questionKind = response.getQuestionKind();
				String optionNo = response.getOptionNo();
				String optionScore = response.getOptionScore();
				String optionContent = response.getOptionContent();
				QuestionOption option = new QuestionOption();
				option.setOptionNo(optionNo);
				option.setQuestionNo(questionNo);
				option.setQuestionTitle(questionTitle);
				option.setQuestionKind(questionKind);
				option.setOptionContent(optionContent);
				option.setOptionScore(optionScore);
				if (!groupKeys.contains(questionNo)) {
					groupKeys.add(questionNo);
				}
				ArrayList<QuestionOption> list;
				if (questionGroups.containsKey(questionNo)) {
					list = questionGroups.get(questionNo);
					list.add(option);
				} else {
					list = new ArrayList<QuestionOption>();
					list.add(option);
				}
				// put runs in both branches. For a known number it stores the same list again.
				questionGroups.put(questionNo, list);
			}
			activity.renderQuestions();
			return;
		}
		// Reached when the result set is null or empty. In that case the cached questions are left
		// as they were.
		Toast.makeText(activity, "问卷信息不存在", Toast.LENGTH_SHORT).show();
	}
}
