/*
 * Forwards each spinner selection to the entrust view as EntrustAction.SPINNER_SELECT, whatever
 * position was chosen.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;

/**
 * 下拉框选项被选中的事件监听器
 * 
 */
final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
	final XYRAgreementSignEntrustView activity;
	
	SpinnerSelectListener(XYRAgreementSignEntrustView activity){
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int position,
			long id) {
		// 设置模块为类型选择
		this.activity.notifyEvent(EntrustAction.SPINNER_SELECT);
	}

	/**
	 * When the selection disappears, no event is sent, so the view receives nothing for that case.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
