/*
 * Reacts to a product spinner selection in two steps. It may first log an analytics event. It then
 * syncs the activity to the chosen row of fundInfo: it shows the fund name, stores company, charge
 * type and risk level, requests the fund company data and moves the status spinner.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.tendcloud.tenddata.TCAgent;

final class CashRegisterProductListener implements AdapterView.OnItemSelectedListener {

	// 所属的Activity
	final CashRegisterActivity activity;

	/**
	 * <p>
	 * 构造方法。</p>
	 * 
	 * @param activity
	 *            所属的Activity
	 */
	CashRegisterProductListener(CashRegisterActivity activity) {
		this.activity = activity;
	}

	// 选择项目事件
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			
        // The event is sent only when the "talkigdata_enable" setting is exactly "1". The event id
        // and label are fixed, so the chosen product is not part of it.
        if(WinnerApplication.getInstance().getPreferences().getSetting("talkigdata_enable").equals("1")){
        	TCAgent.onEvent(view.getContext(), "300063", "产品代码");
        }
	    
		
		// Until fundInfo has been loaded, a selection produces at most the analytics event.
		if (activity.fundInfo != null) {
			// 改变基金序号
			activity.fundInfo.setRowIndex(position);

			// 基金名称显示
			activity.nameView.setText(activity.fundInfo.getFundName());

			activity.fundCode = activity.fundInfo.getFundCompany();

			activity.chargeType = activity.fundInfo.getChargeType();

			activity.extraInfo = activity.fundInfo.getFundRisklevel();

			activity.requestFundCompany(activity.fundInfo.getFundCompany());

			// Moves the status spinner to the position that indexOfStatus gives for the selected
			// fund's status.
			activity.statusSpinner.setSelection(CashRegisterActivity.indexOfStatus(activity, activity.fundInfo.getStatus()));
		}
	}

	// 选择框内容未改变事件
	@Override
	public final void onNothingSelected(AdapterView<?> parent) {

	}

}
