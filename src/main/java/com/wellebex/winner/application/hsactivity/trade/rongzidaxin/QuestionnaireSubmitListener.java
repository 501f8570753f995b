/*
 * Collects the chosen option of every single-choice question in groupKeys order. Each answer
 * becomes a "questionNo,optionNo,score" entry, and entries are joined by semicolons. The string is
 * submitted as a batch risk evaluation with paper_type "o". An unanswered question stops the
 * submit with a toast giving its 1-based number.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.view.View;
import android.widget.Toast;

import com.wellebex.trade.request5.BatchRiskEvaluationRequest;
import com.wellebex.winner.application.hsactivity.trade.base.support.QuestionOption;
import com.wellebex.winner.network.TradeRequests;

import java.util.ArrayList;

/**
 * 提交问卷的按钮事件监听器
 * 
 */
final class QuestionnaireSubmitListener implements View.OnClickListener {
	final RZDXQuestionnaireActivity activity;
	
	QuestionnaireSubmitListener(RZDXQuestionnaireActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String lstrValue = null;
		int lnRadio = 0;
		// radioGroups is indexed by lnRadio, which advances only for single-choice groups. It must
		// therefore hold one RadioGroup per such group, in the same order as groupKeys.
		for (int i = 0; i < RZDXQuestionnaireActivity.questionGroups.size(); i++) {
			ArrayList<QuestionOption> items = RZDXQuestionnaireActivity.questionGroups.get(RZDXQuestionnaireActivity.groupKeys.get(i));
			if (items != null && items.size() > 0) {
				String lstrType = items.get(0).getQuestionKind();// 取第一个选项的类型
				if (lstrType.equals("0")) {// 单选
					// getCheckedRadioButtonId returns -1 when nothing is checked, which is caught
					// just below.
					int selectedId = this.activity.radioGroups.get(lnRadio++).getCheckedRadioButtonId();
					if (selectedId < 0) {
						Toast.makeText(this.activity, "第" + (i + 1) + "题没有选择", Toast.LENGTH_SHORT).show();
						return;
					}
					// The checked button's id is used as the option index, so buttons must be
					// created with ids 0 to n-1 in the order of items.
					QuestionOption item2 = items.get(selectedId);
					// Example: two answers build "1,2,5;2,1,3". The semicolon is added only from
					// the second entry on.
					lstrValue = (lstrValue != null ? lstrValue + ";" : "")
							+ item2.getQuestionNo() + "," + item2.getOptionNo() + ","
							+ item2.getOptionScore();
				} else if (lstrType.equals("1")) {
				}
			}
		}
		// When there is no single-choice question the string stays null, so no request and no
		// progress dialog appear.
		if (lstrValue != null) {
			// 发送服务器去做判断
			this.activity.showProgressDialog();
			BatchRiskEvaluationRequest request = new BatchRiskEvaluationRequest();
			request.setBatchEntrustInfo(lstrValue);
			// 设置问卷类型
			request.putString("paper_type", "o");
			TradeRequests.send(request, this.activity.responseCallback);
		}
	}
}
