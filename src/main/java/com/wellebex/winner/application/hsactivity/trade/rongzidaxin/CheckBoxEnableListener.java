/*
 * Keeps newMoneyEdit enabled exactly while the watched checkbox is ticked, so unticking disables
 * the field again. Text already typed into the field is not cleared.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.widget.CompoundButton;

/**
 * 复选按钮状态变化时设置输入框可用状态的事件监听器
 * 
 */
final class CheckBoxEnableListener implements CompoundButton.OnCheckedChangeListener {
	final XYRAgreementSignEntrustView activity;
	
	CheckBoxEnableListener(XYRAgreementSignEntrustView activity){
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// 设置新增资金的使能
		this.activity.newMoneyEdit.setEnabled(isChecked);
	}
}
