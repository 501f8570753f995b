/*
 * Links the full-withdrawal checkbox to the amount input. Checking it copies enableTakeView's
 * trimmed text verbatim into amountInput, with no number parsing; unchecking clears amountInput.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.widget.CompoundButton;

//是否全额取款监听事件
final class QuickTakeCashCheckListener implements CompoundButton.OnCheckedChangeListener {

	// 所属的Activity
	final QuickTakeCashActivity activity;

	/**
	 * <p>
	 * 构造方法。</p>
	 * 
	 * @param activity
	 *            所属的Activity
	 */
	QuickTakeCashCheckListener(QuickTakeCashActivity activity) {
		this.activity = activity;
	}

	// 选择事件
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		
		//勾选状态改变，如果选中，则设置可取款金额为最大值，否则置为空
		activity.amountInput.setText((isChecked) ? activity.enableTakeView.getText().toString().trim() : "");

	}

}
