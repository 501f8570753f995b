/*
 * Builds a request numbered 7787 by writing named fields into the resultSet inherited from
 * TradeRequest, and reads two fields back. When resultSet is null, setters do nothing and getters
 * return an empty string.
 */
package com.wellebex.a.c.a.a.k.query;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class FundQueryRequest extends TradeRequest {

	/**
	 * 查询方式
	 */
	public final void setQueryMode(String value) {
		if (resultSet != null) {
			resultSet.setBlank("query_mode");
			// The row check runs on every call and only a zero count triggers addRow, so whichever
			// setter is called first is the one that adds the row.
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("query_mode", value);
		}
	}
	
	/**
	 * 查询类别
	 */
	public final void setQueryType(String value) {
		if (resultSet != null) {
			resultSet.setBlank("query_type");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("query_type", value);
		}
	}
	
	/**
	 * 客户编号
	 */
	@Override
	public final String getClientId() {
		if (resultSet != null)
			return resultSet.getString("client_id");
		return "";
	}
	
	/**
	 * 资金账户
	 */
	@Override
	public final String getFundAccount() {
		if (resultSet != null)
			return resultSet.getString("fund_account");
		return "";
	}

	/**
	 * 市场代码
	 */
	@Override
	public final void setExchangeType(String value) {
		if (resultSet != null) {
			resultSet.setBlank("exchange_type");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("exchange_type", value);
		}
	}
	
	public FundQueryRequest() {
		super(7787);
	}
}
