/*
 * Turns a spinner selection into a follow-up query. The chosen position moves the cursor of the
 * activity's fundInfoRequest, the fund code at that row becomes fundCode, and that code is sent
 * through the activity's handler.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.network.TradeRequests;

// 协议代码选择事件监听器
final class AgreementStatusSelectListener implements AdapterView.OnItemSelectedListener {

	// 所属的Activity
	final AgreementStatusActivity activity;

	/**
	 * <p>
	 * 构造方法。</p>
	 * 
	 * @param activity 所属的Activity
	 */
	AgreementStatusSelectListener(AgreementStatusActivity activity) {
		this.activity = activity;
	}

	// 选择项目事件
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Selections made before fundInfoRequest arrives are ignored.
		if (activity.fundInfoRequest != null) {
			// The spinner position is used directly as the row index, so spinner items must follow
			// the row order of fundInfoRequest.
			activity.fundInfoRequest.setRowIndex(position);
			activity.fundCode = activity.fundInfoRequest.getFundCode();
			TradeRequests.sendQueryWithParam(activity.handler, activity.fundCode);
		}
	}

	// 选择框内容未改变事件
	@Override
	public final void onNothingSelected(AdapterView<?> parent) {

	}

}
