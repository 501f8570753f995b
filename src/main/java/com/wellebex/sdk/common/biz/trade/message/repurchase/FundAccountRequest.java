/*
 * Reads fund_account from the inherited resultSet, giving an empty string when resultSet is null;
 * it defines no setters.
 */
package com.wellebex.sdk.common.biz.trade.message.repurchase;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class FundAccountRequest extends TradeRequest {
	@Override
	public final String getFundAccount() {
		if (resultSet != null) {
			return resultSet.getString("fund_account");
		}
		return "";
	}
		
	public FundAccountRequest() {
		super(28514);
	}
}
