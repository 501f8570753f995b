/*
 * Receives a username and password through MainActivity's event callback, stores them on the
 * HomeFunctionButtons instance and, when both are present, sends a trade pre-check.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import com.torvora.app.sjkh.MainActivity;
import com.wellebex.trade.request5.LoginInfoResponse;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

final class SaveUserListener implements MainActivity.OnCRHBaseEventListener {
	private final HomeFunctionButtons buttons;

	SaveUserListener(HomeFunctionButtons buttons) {
		this.buttons = buttons;
	}

	@Override
	public final void saveUser(String username, String password) {
		buttons.userName = username;
		buttons.password = password;
		// The fields are set even for empty input, but the session and pre-check happen only when
		// both values are non-empty.
		if(!StringUtils.isEmpty(buttons.userName)&&!StringUtils.isEmpty(buttons.password)){
		buttons.sessionInfo = new LoginInfoResponse();
		buttons.sessionInfo.setEntrustSafety("1");
		// Fixed defaults; branch 1001 matches the fallback in createLoginAccount.
		buttons.sessionInfo.setBranchNo("1001");
		buttons.sessionInfo.setUserReserveMesg("1");
		buttons.sessionInfo.setContentType("0");
		buttons.sessionInfo.setAccountContent(buttons.userName);
		buttons.sessionInfo.setPassword(buttons.password);
		buttons.sessionInfo.setUserTelephone(WinnerApplication2.getInstance().getSettingsStore().getUserTelephone());
		// The reply goes to the component's handler.
		TradeRequests.sendPreCheck(buttons.sessionInfo, buttons.handler);
		
		}
		
	}
}
