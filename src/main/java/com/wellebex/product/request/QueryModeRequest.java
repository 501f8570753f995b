/*
 * Trade request with code 10453 that writes query_mode into the inherited resultSet and reads
 * fund_account back. Nothing is written, and "" is returned, when resultSet is null.
 */
package com.wellebex.product.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class QueryModeRequest extends TradeRequest {
	
	public QueryModeRequest() {
		super(10453);
	}
	@Override
	public final String getFundAccount() {
		return resultSet != null ? resultSet.getString("fund_account") : "";
	}
	public final void setQueryMode(String query_mode) {
		if (resultSet != null) {
			resultSet.setBlank("query_mode");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("query_mode", query_mode);
		}
	}
}
