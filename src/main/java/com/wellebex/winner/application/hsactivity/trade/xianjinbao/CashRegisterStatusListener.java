/*
 * Logs the status spinner choice as analytics event "300060" when the "talkigdata_enable" setting
 * is "1"; it changes no activity state.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.tendcloud.tenddata.TCAgent;

final class CashRegisterStatusListener implements AdapterView.OnItemSelectedListener {

	// 所属的Activity
	final CashRegisterActivity activity;

	/**
	 * <p>
	 * 构造方法。</p>
	 * 
	 * @param activity
	 *            所属的Activity
	 */
	CashRegisterStatusListener(CashRegisterActivity activity) {
		this.activity = activity;
	}

	// 选择项目事件
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		
		
        if(WinnerApplication.getInstance().getPreferences().getSetting("talkigdata_enable").equals("1")){
		// Only position 0 is labelled "正常开放"; every other position, not just 1, is logged as "暂停".
		if (position == 0) {
			TCAgent.onEvent(view.getContext(), "300060", "正常开放");
		} else {
			TCAgent.onEvent(view.getContext(), "300060", "暂停");
		}}
	}
	
	// 选择框内容未改变事件
	@Override
	public final void onNothingSelected(AdapterView<?> parent) {

	}

}
