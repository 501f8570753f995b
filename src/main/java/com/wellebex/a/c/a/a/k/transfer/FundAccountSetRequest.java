/*
 * Request 8151 reads client_id and writes fund_account in the inherited resultSet.
 */
package com.wellebex.a.c.a.a.k.transfer;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class FundAccountSetRequest extends TradeRequest {

	public FundAccountSetRequest() {
		super(8151);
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
	public final void setFundAccount(String fundAccount) {
		// Skipped while resultSet is null; a row is added only if the set has none, before
		// fund_account is stored.
		if (resultSet != null) {
			resultSet.setBlank("fund_account");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("fund_account", fundAccount);
		}
	}

}
