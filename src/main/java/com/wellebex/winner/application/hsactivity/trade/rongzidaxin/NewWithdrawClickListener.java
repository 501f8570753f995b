/*
 * Asks for confirmation before cancelling an order row. The clicked view's tag chooses the row,
 * and the dialog names that row's entrust_no when it is non-blank.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.app.AlertDialog;
import android.view.View;

final class NewWithdrawClickListener implements View.OnClickListener {
	final RZDXNewWithdrawActivity activity;
	
	NewWithdrawClickListener(RZDXNewWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The tag must be an Integer row index, or the cast throws. The row stays selected on
		// response, so NewWithdrawConfirmListener reads the same entrust_no.
		this.activity.requestFlag = (Integer) v.getTag();

		this.activity.response.setRowIndex(this.activity.requestFlag);
		AlertDialog.Builder ab = new AlertDialog.Builder(this.activity);
		ab.setTitle("提示");
		String entrustNo = this.activity.response.getString("entrust_no");
		if(entrustNo != null && entrustNo.trim().length() > 0){
			ab.setMessage("是否撤单? 委托号：" + entrustNo);
		}else{
			ab.setMessage("是否撤单?");
		}
		ab.setPositiveButton("确定", this.activity.getPositiveButtonOnClickListener());
		ab.setNegativeButton("取消", this.activity.getPositiveButtonOnClickListener());
		ab.show();
	}
}
