/*
 * Follows the product spinner. The chosen position moves the cursor of the activity's
 * queryRequest, and the fund code at that row is stored as fundCode and sent as a query through
 * callbackHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.network.TradeRequests;

// 产品代码下拉框选择事件监听器
final class FundsReservePositionSelectListener implements AdapterView.OnItemSelectedListener {

	// 所属的Activity
	final FundsReservePositionSetActivity activity;

	/**
	 * <p>
	 * 构造方法。</p>
	 * 
	 * @param activity 所属的Activity
	 */
	FundsReservePositionSelectListener(FundsReservePositionSetActivity activity) {
		this.activity = activity;
	}

	// 选择项目事件
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Selections made before a 7470 reply has set queryRequest are ignored.
		if (activity.queryRequest != null) {
			activity.queryRequest.setRowIndex(position);

			// 获取基金代码
			activity.fundCode = activity.queryRequest.getFundCode();
			
			TradeRequests.sendQueryWithParam(activity.callbackHandler, activity.fundCode);
		}
		

	}

	// 选择框内容未改变事件
	@Override
	public final void onNothingSelected(AdapterView<?> parent) {

	}

}
