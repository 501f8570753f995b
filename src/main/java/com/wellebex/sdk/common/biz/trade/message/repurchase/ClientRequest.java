/*
 * Sets action_in and exchange_type and reads fund_account and client_id from the inherited
 * resultSet, overriding the superclass getters so they read straight from resultSet.
 */
package com.wellebex.sdk.common.biz.trade.message.repurchase;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class ClientRequest extends TradeRequest {
	public final void setActionIn(String actionIn) {
		if (resultSet != null) {
			resultSet.setBlank("action_in");
			
			if (this.resultSet.getRowCount() == 0) {
				this.resultSet.addRow();
			}
			
			resultSet.setString("action_in", actionIn);
		}
	}
	
	@Override
	public final String getFundAccount() {
		if (resultSet != null) {
			return resultSet.getString("fund_account");
		}
		// With no resultSet the result is an empty string, not null.
		return "";
	}
	
	@Override
	public final String getClientId() {
		if (resultSet != null) {
			return resultSet.getString("client_id");
		}
		return "";
	}
	
	@Override
	public final void setExchangeType(String exchangeType) {
		if (resultSet != null) {
			resultSet.setBlank("exchange_type");
			
			// Only an empty set gets a new row here.
			if (this.resultSet.getRowCount() == 0) {
				this.resultSet.addRow();
			}
			
			resultSet.setString("exchange_type", exchangeType);
		}
	}
		
	public ClientRequest() {
		super(28519);
	}
}
