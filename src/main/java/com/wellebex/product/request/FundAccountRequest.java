/*
 * Trade request with code 10454 that only reads fund_account from the inherited resultSet,
 * returning "" when resultSet is null.
 */
package com.wellebex.product.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class FundAccountRequest extends TradeRequest {

	public FundAccountRequest() {
		super(10454);
	}

	@Override
	public final String getFundAccount() {
		return resultSet != null ? resultSet.getString("fund_account") : "";
	}

}
