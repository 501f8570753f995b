/*
 * Trade request with code 10050 that only reads fund_account and client_id from the inherited
 * resultSet, returning "" for each when resultSet is null.
 */
package com.wellebex.sdk.trade.core.biz.message.contract;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class ClientFundRequest extends TradeRequest {

	public ClientFundRequest() {
		super(10050);
	}

	@Override
	public final String getFundAccount() {
		return resultSet != null ? resultSet.getString("fund_account") : "";
	}
	
	@Override
	public final String getClientId() {
		return resultSet != null ? resultSet.getString("client_id") : "";
	}
}
