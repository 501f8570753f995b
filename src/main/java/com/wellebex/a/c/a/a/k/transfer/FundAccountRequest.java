/*
 * Request 8152 only reads client_id and fund_account from the inherited resultSet, and each getter
 * returns an empty string when resultSet is null.
 */
package com.wellebex.a.c.a.a.k.transfer;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class FundAccountRequest extends TradeRequest {

	public FundAccountRequest() {
		super(8152);
	}

	/** 客户编号 **/
	@Override
	public final String getClientId() {
		if (resultSet != null) {
			return resultSet.getString("client_id");
		} else {
			return "";
		}
	}

	/** 基金账号 **/
	@Override
	public final String getFundAccount() {
		if (resultSet != null) {
			return resultSet.getString("fund_account");
		} else {
			return "";
		}

	}
}
