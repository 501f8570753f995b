/*
 * Handles the account button click: when the "talkigdata_enable" preference equals "1" it records
 * an analytics event, then opens the account manager screen in the title bar's context.
 */
package com.wellebex.winner.application.manager.page;

import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.trade2.TradeHomeController;
import com.wellebex.winner.trade2.TradeRouter;
import com.tendcloud.tenddata.TCAgent;

final class AccountClickListener implements View.OnClickListener {

	final TitleBarManager titleBar;

	AccountClickListener(TitleBarManager titleBar) {
		this.titleBar = titleBar;
	}

	@Override
	public void onClick(View v) {
		if (WinnerApplication2.getInstance().getPreferences().getString("talkigdata_enable").equals("1")) {
			TCAgent.onEvent(v.getContext(), "100031");
		}
		TradeHomeController.getInstance();
		TradeRouter.openAccountManager(titleBar.context);
	}

}
