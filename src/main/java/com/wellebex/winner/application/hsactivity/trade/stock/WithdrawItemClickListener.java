/*
 * Click handler for a withdrawal list row: it points the response at the row given by the view's
 * tag, then asks for confirmation, naming the entrust number when there is one.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;

final class WithdrawItemClickListener implements
		android.view.View.OnClickListener {
	WithdrawItemClickListener(final STWithdrawActivity stwithdrawactivity) {
		activity = stwithdrawactivity;
	}

	@Override
	public final void onClick(View view) {
		// The tag must be an Integer row index; it is stored in entrustStatus and moves the
		// response to that row for the confirm handler to read.
		activity.entrustStatus = ((Integer) view.getTag()).intValue();
		activity.response.setRowIndex(activity.entrustStatus);
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
				activity);
		builder.setTitle("提示");
		String s = activity.response.getString("entrust_no");
		String s1;
		// A blank or missing entrust number still shows the prompt, just without the number.
		if (s != null && s.trim().length() > 0)
			s1 = "是否撤单? 委托号：" + s;
		else
			s1 = "是否撤单?";
		builder.setMessage(s1);
		builder.setPositiveButton("确定",
				activity.getPositiveButtonOnClickListener());
		builder.setNegativeButton("取消",
				activity.getPositiveButtonOnClickListener());
		builder.show();
	}

	final STWithdrawActivity activity;
}
