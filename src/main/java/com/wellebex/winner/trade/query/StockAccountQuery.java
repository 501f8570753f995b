/*
 * Adds the user's matching stock accounts to the base query request when the stored counter type
 * is "3" or "7". For any other type the base packet is returned unchanged.
 */
package com.wellebex.winner.trade.query;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.TradeHelper;

import java.util.ArrayList;

public final class StockAccountQuery extends TradeQueryController {

	public StockAccountQuery() {
	}

	public StockAccountQuery(String queryParam) {
		super(queryParam);
	}

	@Override
	public final RequestPacket buildRequest() {
		RequestPacket packet = super.buildRequest();
		String counter = WinnerApplication.getInstance().getPreferences()
				.getValue("counter_type");
		StringBuilder accounts = new StringBuilder();
		ArrayList<String> stockAccounts = null;

		// Values are joined by commas and the trailing comma is removed: ["A1","B2"] becomes
		// "A1,B2", and no values give an empty string. The base packet must be non-null here
		// because putString is called on it.
		if ("7".equals(counter)) {
			stockAccounts = TradeHelper.getMatchingValues("9");
			for (String s : stockAccounts) {
				accounts.append(s).append(",");
			}
			if (accounts.length() > 0) {
				accounts.deleteCharAt(accounts.length() - 1);
			}
		} else if ("3".equals(counter)) {
			stockAccounts = TradeHelper.getMatchingValues("9");
			for (String s : stockAccounts) {
				accounts.append(s).append(",");
			}
			if (accounts.length() > 0) {
				accounts.deleteCharAt(accounts.length() - 1);
			}
		} else {
			return packet;
		}

		packet.putString("stock_account", accounts.toString());
		return packet;
	}
}
