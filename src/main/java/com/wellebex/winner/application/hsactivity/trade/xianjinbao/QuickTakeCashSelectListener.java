/*
 * On a fund spinner selection, moves fundInfo to that row and stores its fund code as fundCode. It
 * then sends that code as a query through callbackHandler and calls loadBankAccounts.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.network.TradeRequests;

//基金选择变动监听器
final class QuickTakeCashSelectListener implements AdapterView.OnItemSelectedListener {

	// 所属的Activity
	final QuickTakeCashActivity activity;

	/**
	 * <p>
	 * 构造方法。</p>
	 * 
	 * @param activity
	 *            所属的Activity
	 */
	QuickTakeCashSelectListener(QuickTakeCashActivity activity) {
		this.activity = activity;
	}

	// 选择项目事件
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// 改变基金序号
		if (activity.fundInfo != null) {
			// Nothing happens until fundInfo is set, so early selections neither query nor load
			// bank accounts.
			activity.fundInfo.setRowIndex(position);

			// 获取基金代码
			activity.fundCode = activity.fundInfo.getFundCode();
			
			TradeRequests.sendQueryWithParam(activity.callbackHandler, activity.fundCode);
			
			activity.loadBankAccounts();
		}
	}

	// 选择框内容未改变事件
	@Override
	public final void onNothingSelected(AdapterView<?> parent) {

	}

}
