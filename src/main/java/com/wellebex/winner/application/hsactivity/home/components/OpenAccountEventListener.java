package com.wellebex.winner.application.hsactivity.home.components;

import com.torvora.app.sjkh.MainActivity;
import com.wellebex.trade.request5.LoginInfoResponse;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

/**
 * The account-opening module reports the account it opened (as SaveUserListener does for the
 * function buttons): the account and password are kept on the ad block and, when both are
 * present, the login pre-check is sent; its reply (200) becomes the current account in
 * HomeAdvHandler.
 */
final class OpenAccountEventListener implements MainActivity.OnCRHBaseEventListener {
	private final HomeAdvComponent component;

	OpenAccountEventListener(HomeAdvComponent component) {
		this.component = component;
	}

	@Override
	public final void saveUser(String username, String password) {
		component.accountContent = username;
		component.password = password;
		if (StringUtils.isEmpty(username) || StringUtils.isEmpty(password)) {
			return;
		}
		component.sessionInfo = new LoginInfoResponse();
		component.sessionInfo.setEntrustSafety("1");
		component.sessionInfo.setBranchNo("1001");
		component.sessionInfo.setUserReserveMesg("1");
		component.sessionInfo.setContentType("0");
		component.sessionInfo.setAccountContent(username);
		component.sessionInfo.setPassword(password);
		component.sessionInfo.setUserTelephone(WinnerApplication2.getInstance().getSettingsStore().getUserTelephone());
		TradeRequests.sendPreCheck(component.sessionInfo, component.handler);
	}
}
