/*
 * Guards the agreement confirmation checkbox. When the box is ticked, it checks that every listed
 * agreement has been opened and that a risk questionnaire result exists, and unticks the box if
 * either check fails.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.widget.CompoundButton;

import com.wellebex.winner.tools.StringUtils;

/**
 * 阅读完协议确认的事件监听器
 * 
 */
final class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
	final XYRAgreementSignEntrustView activity;
	
	AgreementCheckListener(XYRAgreementSignEntrustView activity){
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked){
			// Index i pairs agreementItems with agreementChecked, so both lists must share order
			// and agreementChecked must be at least as long. The first unread agreement ends the
			// scan with its title in the toast.
			for(int i = 0; i < this.activity.agreementItems.size(); i++){
				if(!this.activity.agreementChecked.get(i)){
					StringUtils.showToast(this.activity.agreementItems.get(i)[0] + "未阅读");
					// Unticking calls this listener again with isChecked false, and that call does
					// nothing.
					this.activity.agreementCheckBox.setChecked(false);
					return;
				}
			}
			// questionnaireTag is the static score that QuestionnaireResultRunnable stores after a
			// successful evaluation. An empty tag means no result is on record yet.
			if(RZDXQuestionnaireActivity.questionnaireTag.length() > 0){
				// 已经完成客户风险评估问答
			}else{
				StringUtils.showToast("请进行风险评估答题");
				this.activity.agreementCheckBox.setChecked(false);
			}
		}
	}
}
