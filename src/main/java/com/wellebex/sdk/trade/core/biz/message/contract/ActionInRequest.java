/*
 * Trade request with code 10051 that writes action_in into the inherited resultSet. It also
 * overrides getClientId and getFundAccount to read client_id and fund_account from that set. The
 * getters return "", and the setter does nothing, when resultSet is null.
 */
package com.wellebex.sdk.trade.core.biz.message.contract;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class ActionInRequest extends TradeRequest {
	
	@Override
	public final String getClientId() {
		return resultSet != null ? resultSet.getString("client_id") : "";
	}
	
	@Override
	public final String getFundAccount() {
		return resultSet != null ? resultSet.getString("fund_account") : "";
	}
	
	public final void setActionIn(String action_in) {
		if (resultSet != null) {
			resultSet.setBlank("action_in");
			
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			
			resultSet.setString("action_in", action_in);
		}
	}

	public ActionInRequest() {
		super(10051);
	}
}
