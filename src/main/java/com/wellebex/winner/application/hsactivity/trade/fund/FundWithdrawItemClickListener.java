/*
 * Row click listener for the withdraw list that takes the row index from the view tag and moves
 * the shared response to that row. It then shows a cancel confirmation with the entrust number,
 * fund code and name, price and share count.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.view.View;

final class FundWithdrawItemClickListener implements View.OnClickListener {

	final FundWithdrawActivity activity;

	FundWithdrawItemClickListener(FundWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// The tag must be an Integer row index; the index stays in requestType so later listeners
		// act on the same row.
		activity.requestType = (Integer) view.getTag();
		activity.response
				.setRowIndex(activity.requestType);
		String entrustNumber = activity.response
				.getString("entrust_no");
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("撤单确认");
		builder.setMessage(new StringBuilder().append("委托编号：")
				.append(entrustNumber).append("\n基金代码：")
				.append(activity.response.getString("fund_code"))
				.append("\n基金名称: ")
				.append(activity.response.getString("fund_name"))
				.append("\n委托价格: ")
				.append(activity.response.getString("balance"))
				.append("\n撤单数量: ")
				.append(activity.response.getString("shares"))
				.toString());
		// The same listener object goes on both buttons, so only the which argument tells them
		// apart.
		builder.setPositiveButton("确定",
				activity.getPositiveButtonOnClickListener());
		builder.setNegativeButton("取消",
				activity.getPositiveButtonOnClickListener());
		builder.show();
	}
}
