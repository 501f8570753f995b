/*
 * Takes deal_status, query_type and exchange_type as inputs and reads fund_account and client_id
 * from the inherited resultSet; only the no-argument constructor exists.
 */
package com.wellebex.sdk.common.biz.trade.message.repurchase;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class QueryRequest extends TradeRequest {
	@Override
	public final String getFundAccount() {
		if (resultSet != null) {
			return resultSet.getString("fund_account");
		}
		return "";
	}
	
	public final void setDealStatus(String dealStatus) {
		if (resultSet != null) {
			resultSet.setBlank("deal_status");
			
			// Adds a row when the count is 0, so setString never runs against an empty set.
			if (this.resultSet.getRowCount() == 0) {
				this.resultSet.addRow();
			}
			
			resultSet.setString("deal_status", dealStatus);
		}
	}
	
	public final void setQueryType(String queryType) {
		if (resultSet != null) {
			resultSet.setBlank("query_type");
			
			if (this.resultSet.getRowCount() == 0) {
				this.resultSet.addRow();
			}
			
			resultSet.setString("query_type", queryType);
		}
	}
	
	/**
	 * Overrides the superclass getter to read client_id directly from resultSet, or to return an
	 * empty string when it is null.
	 */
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
			
			if (this.resultSet.getRowCount() == 0) {
				this.resultSet.addRow();
			}
			
			resultSet.setString("exchange_type", exchangeType);
		}
	}
		
	public QueryRequest() {
		super(28512);
	}
}
